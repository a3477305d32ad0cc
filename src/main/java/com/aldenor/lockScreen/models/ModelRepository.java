package com.aldenor.lockScreen.models;

/** Holds models. */
public class ModelRepository {
}
