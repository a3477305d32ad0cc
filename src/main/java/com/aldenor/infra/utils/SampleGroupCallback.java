/*
 * Parses the server's reply and saves its sampleGroupId as the int preference SAMPLE_GROUP_ID.
 * Failures are only logged, so any value stored earlier stays in place.
 */
package com.aldenor.infra.utils;

import android.content.Context;

import com.aldenor.infra.logging.Logger;
import com.aldenor.infra.network.HttpClient;
import com.aldenor.infra.persistence.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Stores the sample group that the sample-group server answers ({"sampleGroupId": N}).
 */
public class SampleGroupCallback implements HttpClient.Callback {
    private final Context context;

    public SampleGroupCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(byte[] body) {
        try {
            // The body is decoded as UTF-8. A missing key or a value that is not a number raises
            // JSONException, so nothing is stored.
            int sampleGroupId = new JSONObject(new String(body, StandardCharsets.UTF_8)).getInt("sampleGroupId");
            // A new PreferenceStore is made for each response, and its putInt commits at once.
            new PreferenceStore(context).putInt("SAMPLE_GROUP_ID", sampleGroupId);
        } catch (JSONException e) {
            Logger.error(e, "Bad sample group answer");
        }
    }

    @Override
    public void onError(Exception error) {
        Logger.error(error, "Sample group not loaded");
    }
}
