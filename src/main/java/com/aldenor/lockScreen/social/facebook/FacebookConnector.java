package com.aldenor.lockScreen.social.facebook;

import android.content.Context;
import android.content.Intent;

import com.aldenor.lockScreen.activities.FacebookLoginActivity;
import com.aldenor.lockScreen.input.listeners.Callback;

/**
 * Opens the Facebook login in the settings shell and holds the callback that gets its token.
 */
public class FacebookConnector {

    /** Set by whoever asks for a login; FacebookLoginActivity passes the access token to it. */
    public static Callback<String> loginCallback;

    public static void login(Context context, Callback<String> callback) {
        loginCallback = callback;
        Intent intent = new Intent().setClassName(context, "com.aldenor.lockScreen.activities.SettingsActivity");
        intent.putExtra("controllerClassName", FacebookLoginActivity.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
