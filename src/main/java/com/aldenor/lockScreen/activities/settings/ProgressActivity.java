/*
 * Base controller that gives subclasses a progress dialog and content fields. showProgress creates
 * the dialog on first use and reuses it, changing only the message. hideProgress dismisses it.
 * Exceptions from either path are caught and logged. onCreate sets activityManager from the
 * resolved ControllerManager.
 */
package com.aldenor.lockScreen.activities.settings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.controllers.ActivityController;
import com.aldenor.infra.logging.Logger;
import com.aldenor.infra.ui.ControllerManager;
import com.aldenor.lockScreen.ui.layouts.FeedLayout;
import com.aldenor.lockScreen.ui.layouts.ListLayout;

public class ProgressActivity extends ActivityController {


    protected FeedLayout feedLayout;
    protected ListLayout listLayout = null;
    protected View contentView;
    protected RelativeLayout contentLayout;
    private ProgressDialog progressDialog;

    protected void showProgress(boolean show, String message) {
        try {
            if (show) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(activity);
                }
                progressDialog.setMessage(message);
                progressDialog.show();
            } else {
                // If no dialog has been shown yet, progressDialog is null, and the exception this
                // raises is caught just below.
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("possibly power turned off during the factory reset process");
        }
    }

    protected void hideProgress() {
        showProgress(false, null);
    }

    @Override
    public View getContentRoot() {
        // Null until a subclass assigns contentView.
        return contentView;
    }

    @Override
    public void onCreate(Activity thisActivity, Bundle savedInstanceState) {
        super.onCreate(thisActivity, savedInstanceState);
        // Replaces whatever value super.onCreate left in activityManager.
        activityManager = DependencyManager.resolve(ControllerManager.class);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
