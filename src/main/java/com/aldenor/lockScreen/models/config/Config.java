package com.aldenor.lockScreen.models.config;

/**
 * The settings document's switches for one screen model.
 */
public class Config {
    private final boolean enabled;

    public Config(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
