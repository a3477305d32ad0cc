package com.aldenor.lockScreen.social.facebook;

/** The facebook client. */
public interface FacebookClient {
}
