/*
 * Loads the lock screen's settings: one HTTP request to SettingsUrl.settingsUrl(), with the
 * response body decoded as UTF-8 and parsed as JSON. apply then reads the theme, feeds and screen
 * models into local values, and only after that writes them into the shared AppTheme, FeedManager,
 * ModelStore and LockScreenModel singletons. AppTheme.updateFromZip also calls apply, with a
 * document taken from a zip.
 */
package com.aldenor.lockScreen.core.bridge;

import android.content.Context;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.SettingsUrl;
import com.aldenor.infra.config.ConfigLoader;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.logging.Logger;
import com.aldenor.infra.network.HttpClient;
import com.aldenor.infra.utils.feeds.FeedEntry;
import com.aldenor.lockScreen.R;
import com.aldenor.lockScreen.core.config.AppTheme;
import com.aldenor.lockScreen.managers.FeedManager;
import com.aldenor.lockScreen.models.LockScreenModel;
import com.aldenor.lockScreen.models.config.Config;
import com.aldenor.lockScreen.models.config.ModelStore;
import com.aldenor.lockScreen.models.config.screens.ScreenModel;
import com.aldenor.lockScreen.models.factory.ModelFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the settings document from SettingsUrl and applies its theme, feeds and screens.
 */
public class LockScreenConfigLoader implements ConfigLoader {

    @Override
    public void load() {
        HttpClient httpClient = DependencyManager.resolve(HttpClient.class);
        // Both callbacks belong to this one request. The body arrives as raw bytes and is read as
        // UTF-8 text.
        httpClient.execute(httpClient.newRequest().setUrl(SettingsUrl.settingsUrl()).setCallback(new HttpClient.Callback() {
            @Override
            public void onResponse(byte[] body) {
                try {
                    apply(new JSONObject(new String(body, StandardCharsets.UTF_8)));
                } catch (JSONException e) {
                    // A JSONException comes from the reading phase of apply, before any singleton
                    // is written, so the previous settings stay in place.
                    Logger.error(e, "Bad settings document");
                }
            }

            @Override
            public void onError(Exception error) {
                // A failed request is only logged. Nothing is retried here, and the current
                // settings stay as they are.
                Logger.error(error, "Settings document not loaded");
            }
        }));
    }

    /**
     * Applies a settings document: the theme, the feeds and the screen models. The whole document
     * is read first, so one that lacks a part changes nothing.
     */
    public void apply(JSONObject document) throws JSONException {
        // getJSONObject and getJSONArray throw when "theme", "feeds" or "screens" is missing or
        // has the wrong type.
        JSONObject theme = document.getJSONObject("theme");
        Context context = DependencyManager.resolve(ContextProvider.class).getContext();
        List<FeedEntry> feeds = new ArrayList<FeedEntry>();
        JSONArray feedArray = document.getJSONArray("feeds");
        for (int i = 0; i < feedArray.length(); i++) {
            // Only each feed's "name" is read, and a missing name throws. Every feed gets the same
            // feed_icon drawable.
            feeds.add(new FeedEntry(feedArray.getJSONObject(i).getString("name"), context.getResources().getDrawable(R.drawable.feed_icon)));
        }
        ModelFactory modelFactory = DependencyManager.resolve(ModelFactory.class);
        List<ScreenModel> screens = new ArrayList<ScreenModel>();
        // Models are built in document order, so page order matches the "screens" array.
        JSONArray screenArray = document.getJSONArray("screens");
        for (int i = 0; i < screenArray.length(); i++) {
            // An entry of an unknown type has no model, and an EmptyScreen stands in its place.
            screens.add(modelFactory.create(screenArray.getJSONObject(i)));
        }

        // From this line on the document is committed, in a fixed order: theme, feeds, enabled
        // flags, then screens.
        DependencyManager.resolve(AppTheme.class).apply(theme);
        DependencyManager.resolve(FeedManager.class).setFeeds(feeds);
        ModelStore modelStore = DependencyManager.resolve(ModelStore.class);
        // Flags come from the raw JSON and not from the models, so an entry of unknown type still
        // stores its flag.
        for (int i = 0; i < screenArray.length(); i++) {
            storeFlags(modelStore, screenArray.getJSONObject(i));
        }
        DependencyManager.resolve(LockScreenModel.class).setScreens(screens);
    }

    /** Stores the enabled flag of a page entry and of the pages nested in it. */
    private void storeFlags(ModelStore modelStore, JSONObject entry) {
        if (entry != null) {
            // A missing "id" is stored under a null key, and a missing "enabled" counts as true.
            // When an id repeats, the later entry's flag overwrites the earlier one.
            modelStore.put(entry.optString("id", null), new Config(entry.optBoolean("enabled", true)));
            // Only "primary" and "secondary" are followed. For example, a composite with primary
            // {"id":"a","enabled":false} stores the composite's own id first, then a with enabled
            // false.
            storeFlags(modelStore, entry.optJSONObject("primary"));
            storeFlags(modelStore, entry.optJSONObject("secondary"));
        }
    }
}
