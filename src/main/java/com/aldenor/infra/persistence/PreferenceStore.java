/*
 * Reads and writes typed values in the private SharedPreferences file "app_prefs". Each put
 * commits that one value synchronously before returning. getInt and putInt are named aliases for
 * the int overloads.
 */
package com.aldenor.infra.persistence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's flags and answers, kept in one SharedPreferences file.
 */
public class PreferenceStore {
    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Reading a key whose stored type is different, such as a long written by put(String, long),
     * throws ClassCastException from SharedPreferences.
     */
    public boolean get(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int get(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * The int argument selects get(String, int), not the boolean overload.
     */
    public int getInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public void put(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public void put(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }

    /**
     * The int argument selects put(String, int), so the value is stored as an int, not a long.
     */
    public void putInt(String key, int value) {
        put(key, value);
    }
}
