/*
 * Marker interface without methods, implemented by each shown provider class.
 */
package com.aldenor.lockScreen.social.base;

public interface SocialProvider {
}
