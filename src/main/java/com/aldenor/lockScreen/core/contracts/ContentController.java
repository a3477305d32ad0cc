/*
 * Declares no methods; DefaultContentController implements it.
 */
package com.aldenor.lockScreen.core.contracts;

public interface ContentController {
}
