/*
 * Interface with no methods; DefaultServiceConnector implements it.
 */
package com.aldenor.lockScreen.service;

public interface ServiceConnector {
}
