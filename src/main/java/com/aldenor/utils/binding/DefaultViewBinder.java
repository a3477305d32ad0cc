package com.aldenor.utils.binding;

/** The default view binder. */
public class DefaultViewBinder implements ViewBinder {
}
