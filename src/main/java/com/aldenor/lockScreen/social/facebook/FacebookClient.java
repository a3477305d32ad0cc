/*
 * Interface without methods, implemented by FacebookProvider together with SocialProvider.
 */
package com.aldenor.lockScreen.social.facebook;

public interface FacebookClient {
}
