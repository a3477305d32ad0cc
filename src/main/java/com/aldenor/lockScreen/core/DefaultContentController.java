/*
 * Implements the ContentController interface and adds no members of its own.
 */
package com.aldenor.lockScreen.core;

import com.aldenor.lockScreen.core.contracts.ContentController;

public class DefaultContentController implements ContentController {
}
