/*
 * Implements Storage but declares no members, so it adds no behaviour.
 */
package com.aldenor.infra.persistence;

public class DefaultStorage implements Storage {
}
