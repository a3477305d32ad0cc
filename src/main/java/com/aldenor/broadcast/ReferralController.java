package com.aldenor.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.aldenor.shell.IReceiverController;

/**
 * Stores the install referrer's campaignName, homebaseid and publisherId in "refferal_prefs",
 * where SettingsUrl reads them. The referrer extra is a query string such as
 * "campaignName=share&homebaseid=b1&publisherId=p1"; a key it lacks is removed.
 */
public class ReferralController implements IReceiverController {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer == null) {
            return;
        }
        Uri uri = new Uri.Builder().encodedQuery(referrer).build();
        SharedPreferences.Editor editor = context.getSharedPreferences("refferal_prefs", Context.MODE_PRIVATE).edit();
        for (String key : new String[] {"campaignName", "homebaseid", "publisherId"}) {
            editor.putString(key, uri.getQueryParameter(key));
        }
        editor.commit();
    }
}
