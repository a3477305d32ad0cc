/*
 * Builds the settings URL: either the fixed one from AppIdentity, when LockScreenConfig says to
 * use it, or one formatted from a publisher id and a base id.
 */
package com.aldenor;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.utils.AppIdentity;
import com.aldenor.lockScreen.core.LockScreenConfig;

public class SettingsUrl {

    public static boolean enabled = true;

    public static String settingsUrl() {
        String result;
        if (LockScreenConfig.getInstance().usesFixedSettingsUrl()) {
            result = DependencyManager.resolve(AppIdentity.class).getSettingsUrl();
        } else {
            // Missing keys fall back to the AppIdentity ids below, and a missing campaignName
            // reads as empty, which never equals share.
            SharedPreferences prefs = DependencyManager.resolve(ContextProvider.class).getContext().getSharedPreferences("refferal_prefs", Context.MODE_PRIVATE);
            String publisherId = DependencyManager.resolve(AppIdentity.class).getPublisherId();
            String baseId = DependencyManager.resolve(AppIdentity.class).getBaseId();
            String campaignName = prefs.getString("campaignName", "");
            // a "share" campaign replaces the ids with the ones stored from the referral
            if ("share".equals(campaignName)) {
                baseId = prefs.getString("homebaseid", baseId);
                publisherId = prefs.getString("publisherId", publisherId);
            }

            // The publisher id fills the first slot and the base id the second; publisher p1 with
            // base b2 gives the path pub/p1/b2/settings/xlarge.json.
            result = String.format("http://cdn.vendor.example/app/pub/%s/%s/settings/xlarge.json", publisherId, baseId);
        }
        return result;
    }
}
