/*
 * Interface that declares no methods; DefaultStorage implements it.
 */
package com.aldenor.infra.persistence;

public interface Storage {
}
