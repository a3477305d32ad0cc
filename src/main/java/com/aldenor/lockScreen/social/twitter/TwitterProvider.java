package com.aldenor.lockScreen.social.twitter;

import com.aldenor.lockScreen.social.base.SocialProvider;

/** The twitter provider. */
public class TwitterProvider implements TwitterClient, SocialProvider {
}
