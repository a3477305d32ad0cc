// Facebook sign-in stand-in: takes the place of the Facebook SDK's dialog error.
package com.aldenor.infra.facebook;

/**
 * A sign-in dialog that failed.
 */
public class DialogError extends Exception {
}
