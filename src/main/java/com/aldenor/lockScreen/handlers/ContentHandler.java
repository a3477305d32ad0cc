package com.aldenor.lockScreen.handlers;

/** Handles content. */
public interface ContentHandler {
}
