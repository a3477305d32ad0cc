// Facebook sign-in stand-in: takes the place of the Facebook SDK's dialog listener.
package com.aldenor.infra.facebook;

import android.os.Bundle;

/**
 * Hears how a Facebook sign-in ended.
 */
public interface DialogListener {
    void onComplete(Bundle values);

    void onFacebookError(FacebookError error);

    void onError(DialogError error);

    void onCancel();
}
