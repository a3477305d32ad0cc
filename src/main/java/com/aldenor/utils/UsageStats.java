package com.aldenor.utils;

/** Usage statistics. */
public class UsageStats {
}
