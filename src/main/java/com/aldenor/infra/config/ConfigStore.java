package com.aldenor.infra.config;

/** The app's config store. */
public class ConfigStore {
}
