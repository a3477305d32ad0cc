/*
 * Implements the method-less FacebookClient and SocialProvider and adds no members.
 */
package com.aldenor.lockScreen.social.facebook;

import com.aldenor.lockScreen.social.base.SocialProvider;

public class FacebookProvider implements FacebookClient, SocialProvider {
}
