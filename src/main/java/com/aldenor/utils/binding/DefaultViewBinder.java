/*
 * An empty class that implements the memberless ViewBinder interface.
 */
package com.aldenor.utils.binding;

public class DefaultViewBinder implements ViewBinder {
}
