package com.aldenor.shell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * What an activity shell forwards each lifecycle step to.
 */
public interface IActivityController {
    void onCreate(Activity activity, Bundle savedInstanceState);

    void onResume();

    void onStop();

    void onDestroy();

    void onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
