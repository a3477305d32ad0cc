/*
 * An interface that declares no methods.
 */
package com.aldenor.utils.binding;

public interface ViewBinder {
}
