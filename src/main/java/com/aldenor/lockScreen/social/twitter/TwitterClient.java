/*
 * Interface without methods, implemented by TwitterProvider together with SocialProvider.
 */
package com.aldenor.lockScreen.social.twitter;

public interface TwitterClient {
}
