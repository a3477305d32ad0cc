package com.aldenor.lockScreen.ui.layouts;

/** Told the user's answer to the terms. */
public interface EulaListener {
    void onTermsAnswered(boolean isAccepted);
}
