/*
 * Interface without methods, implemented by InstagramProvider together with SocialProvider.
 */
package com.aldenor.lockScreen.social.instagram;

public interface InstagramClient {
}
