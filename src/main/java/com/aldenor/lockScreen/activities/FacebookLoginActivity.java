/*
 * Runs a Facebook session authorization as soon as the controller is created, with a blank
 * FrameLayout as its content. When the activity result comes back, the session processes it. The
 * access token is then passed to the login callback unless onFacebookError, onError or onCancel
 * has set loginDone. The controller finishes after every result.
 */
package com.aldenor.lockScreen.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.aldenor.infra.controllers.ActivityController;
import com.aldenor.infra.facebook.DialogError;
import com.aldenor.infra.facebook.DialogListener;
import com.aldenor.infra.facebook.FacebookError;
import com.aldenor.infra.facebook.FacebookSession;
import com.aldenor.lockScreen.input.listeners.Callback;
import com.aldenor.lockScreen.social.facebook.FacebookConnector;

public class FacebookLoginActivity extends ActivityController implements DialogListener {

	private FacebookSession facebookSession;

	/**
	 * True only after an error or a cancel; a successful onComplete leaves it false, which lets
	 * the token through.
	 */
	private boolean loginDone;

	/**
	 * Read from the static field when the controller is built, so later changes to that field are
	 * not seen here.
	 */
	private Callback<String> loginListener = FacebookConnector.loginCallback;

	@Override
	public void onFacebookError(FacebookError response) {
		this.loginDone = true;
	}

	@Override
	public void onError(DialogError error) {
		this.loginDone = true;
	}

	@Override
	public void onCancel() {
		// Marks the cancel, as the errors above do, so that onActivityResult skips the callback.
		this.loginDone = true;
		
	}

	@Override
	public View getContentRoot() {
		// An empty frame is the root; the authorization flow supplies what the user sees.
		return new FrameLayout(activity);
	}

	@Override
	public void onCreate(Activity thisActivity, Bundle savedInstanceState) {
		super.onCreate(thisActivity, savedInstanceState);
		facebookSession = new FacebookSession("YOUR_FACEBOOK_APP_ID");

		String[] permissions = new String[] { "read_stream", "offline_access" };
		facebookSession.authorize(thisActivity, permissions, this);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The session handles the result before loginDone is checked.
		facebookSession.authorizeCallback(requestCode, resultCode, data);
		
		if(!loginDone) {
			loginListener.onResult(facebookSession.getAccessToken());
		
		}
		// Finishes whether the login completed, failed or was cancelled.
		activityManager.finish();
	}

	/**
	 * Empty: success is detected by loginDone staying false, not here.
	 */
	@Override
	public void onComplete(Bundle state) {
	}
}
