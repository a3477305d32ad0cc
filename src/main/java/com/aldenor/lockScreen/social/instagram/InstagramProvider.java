/*
 * Implements the method-less InstagramClient and SocialProvider and adds no members.
 */
package com.aldenor.lockScreen.social.instagram;

import com.aldenor.lockScreen.social.base.SocialProvider;

public class InstagramProvider implements InstagramClient, SocialProvider {
}
