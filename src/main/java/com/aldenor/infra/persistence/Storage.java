package com.aldenor.infra.persistence;

/** The app's storage. */
public interface Storage {
}
