// Facebook sign-in stand-in: takes the place of the Facebook SDK's error.
package com.aldenor.infra.facebook;

/**
 * An error that Facebook answered.
 */
public class FacebookError extends Exception {
}
