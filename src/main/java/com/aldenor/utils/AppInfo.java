/*
 * Declares no members; it is an empty interface.
 */
package com.aldenor.utils;

public interface AppInfo {
}
