package com.aldenor.infra.config;

/**
 * Loads the app's settings and applies them.
 */
public interface ConfigLoader {
    void load();
}
