/*
 * Implements the method-less ServiceConnector and declares no members of its own.
 */
package com.aldenor.lockScreen.service;

public class DefaultServiceConnector implements ServiceConnector {
}
