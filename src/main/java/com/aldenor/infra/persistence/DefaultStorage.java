package com.aldenor.infra.persistence;

/** The default storage. */
public class DefaultStorage implements Storage {
}
