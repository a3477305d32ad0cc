/*
 * Implements ContentHandler and adds no members of its own.
 */
package com.aldenor.lockScreen.handlers;

public class DefaultContentHandler implements ContentHandler {
}
