package com.aldenor.lockScreen.social.base;

/** A social network provider. */
public interface SocialProvider {
}
