package com.aldenor.infra.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's vendor ids and modes, read from the application meta-data in the manifest.
 */
public class AppIdentity {
    private final Bundle metaData;

    public AppIdentity(Context context) {
        Bundle data = null;
        try {
            data = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data: every id reads as empty
        }
        metaData = data != null ? data : new Bundle();
    }

    private String value(String key) {
        Object value = metaData.get(key);
        return value != null ? String.valueOf(value) : "";
    }

    public String getPublisherId() {
        return value("publisher_id");
    }

    public String getBaseId() {
        return value("base_id");
    }

    public String getSourceId() {
        return value("source_id");
    }

    public String getHostId() {
        return value("host_id");
    }

    public String getHid() {
        return value("hid");
    }

    public String getPid() {
        return value("pid");
    }

    public boolean isSdkMode() {
        return metaData.getBoolean("sdk_mode", false);
    }

    /** Empty when the manifest names no fixed settings URL. */
    public String getSettingsUrl() {
        return value("settings_url");
    }
}
