package com.aldenor.lockScreen.core.contracts;

/** Controls the lock screen's content. */
public interface ContentController {
}
