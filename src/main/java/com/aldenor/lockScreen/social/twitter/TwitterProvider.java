/*
 * Implements the method-less TwitterClient and SocialProvider and adds no members.
 */
package com.aldenor.lockScreen.social.twitter;

import com.aldenor.lockScreen.social.base.SocialProvider;

public class TwitterProvider implements TwitterClient, SocialProvider {
}
