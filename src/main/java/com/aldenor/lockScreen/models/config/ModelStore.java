/*
 * Maps screen ids to their Config under the object's lock. LockScreenConfigLoader fills it, and an
 * unknown id returns null.
 */
package com.aldenor.lockScreen.models.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Each screen model's Config, by model id.
 */
public class ModelStore {
    private final Map<String, Config> configs = new HashMap<String, Config>();

    public synchronized Config getById(String id) {
        return configs.get(id);
    }

    public synchronized void put(String id, Config config) {
        configs.put(id, config);
    }
}
