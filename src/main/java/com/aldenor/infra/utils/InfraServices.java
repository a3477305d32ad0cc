/*
 * Interface that declares no methods; DefaultInfraServices implements it.
 */
package com.aldenor.infra.utils;

public interface InfraServices {
}
