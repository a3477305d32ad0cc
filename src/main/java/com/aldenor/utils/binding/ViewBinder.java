package com.aldenor.utils.binding;

/** Binds views. */
public interface ViewBinder {
}
