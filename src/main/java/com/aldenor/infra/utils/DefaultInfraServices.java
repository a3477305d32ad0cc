/*
 * Implements InfraServices but declares no members, so it adds no behaviour.
 */
package com.aldenor.infra.utils;

public class DefaultInfraServices implements InfraServices {
}
