package com.aldenor.lockScreen.handlers;

/** The default content handler. */
public class DefaultContentHandler implements ContentHandler {
}
