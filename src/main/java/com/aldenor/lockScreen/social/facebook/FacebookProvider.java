package com.aldenor.lockScreen.social.facebook;

import com.aldenor.lockScreen.social.base.SocialProvider;

/** The facebook provider. */
public class FacebookProvider implements FacebookClient, SocialProvider {
}
