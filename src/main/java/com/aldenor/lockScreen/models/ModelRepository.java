/*
 * Declares no fields or methods.
 */
package com.aldenor.lockScreen.models;

public class ModelRepository {
}
