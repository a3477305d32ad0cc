package com.aldenor.lockScreen.social.twitter;

/** The twitter client. */
public interface TwitterClient {
}
