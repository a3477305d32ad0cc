package com.aldenor.lockScreen.social.instagram;

import com.aldenor.lockScreen.social.base.SocialProvider;

/** The instagram provider. */
public class InstagramProvider implements InstagramClient, SocialProvider {
}
