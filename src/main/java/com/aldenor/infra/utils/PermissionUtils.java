/*
 * Checks the three permissions in REQUIRED for the calling process or the app itself, and reports
 * which of them are not granted.
 */
package com.aldenor.infra.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/** Checks the permissions the app holds. */
public class PermissionUtils {
    private static final String[] REQUIRED = {
            "android.permission.INTERNET",
            "android.permission.READ_PHONE_STATE",
            "android.permission.SYSTEM_ALERT_WINDOW"};

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasRequiredPermissions(Context context) {
        return getMissingPermissions(context).isEmpty();
    }

    /**
     * Returns a new list each call, in REQUIRED's order. An empty list means all three are
     * granted, which is what hasRequiredPermissions tests.
     */
    public static List<String> getMissingPermissions(Context context) {
        List<String> missing = new ArrayList<String>();
        for (String permission : REQUIRED) {
            if (!hasPermission(context, permission)) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
