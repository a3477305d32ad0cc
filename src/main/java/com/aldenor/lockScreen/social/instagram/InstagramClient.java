package com.aldenor.lockScreen.social.instagram;

/** The instagram client. */
public interface InstagramClient {
}
