package com.aldenor.utils;

/** Information about the app. */
public interface AppInfo {
}
