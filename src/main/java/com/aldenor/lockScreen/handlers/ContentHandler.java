/*
 * Declares no methods; DefaultContentHandler implements it.
 */
package com.aldenor.lockScreen.handlers;

public interface ContentHandler {
}
