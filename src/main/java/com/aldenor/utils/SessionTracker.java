/*
 * Declares no fields or methods; it is an empty class.
 */
package com.aldenor.utils;

public class SessionTracker {
}
