package com.aldenor.lockScreen.managers;

/** The cache manager. */
public class CacheManager {
}
