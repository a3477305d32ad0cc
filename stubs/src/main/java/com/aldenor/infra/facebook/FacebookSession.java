// Facebook sign-in stand-in: takes the place of the Facebook SDK's session.
package com.aldenor.infra.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * A Facebook sign-in session. authorize opens no outside screen; the token comes from the result
 * intent's "access_token" extra given to authorizeCallback.
 */
public class FacebookSession {
    private String accessToken;
    private DialogListener listener;

    public FacebookSession(String appId) {
    }

    public void authorize(Activity activity, String[] permissions, DialogListener listener) {
        this.listener = listener;
    }

    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("access_token")) {
            accessToken = data.getStringExtra("access_token");
            Bundle values = new Bundle();
            values.putString("access_token", accessToken);
            listener.onComplete(values);
        } else {
            listener.onCancel();
        }
    }

    public String getAccessToken() {
        return accessToken;
    }
}
