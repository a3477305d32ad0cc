/*
 * Declares an empty class with no fields or methods.
 */
package com.aldenor.infra.config;

public class ConfigStore {
}
