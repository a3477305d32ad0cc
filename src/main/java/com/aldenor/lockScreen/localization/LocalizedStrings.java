package com.aldenor.lockScreen.localization;

import android.content.Context;

/**
 * The app's strings by resource name.
 */
public class LocalizedStrings {

    private final Context context;

    public LocalizedStrings(Context context) {
        this.context = context;
    }

    /** The string resource of that name, or the default when the app has none. */
    public String get(String key, String defaultValue) {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : defaultValue;
    }
}
