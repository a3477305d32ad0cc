package com.aldenor.lockScreen.core.config;

import android.graphics.Typeface;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.config.ConfigLoader;
import com.aldenor.infra.logging.Logger;
import com.aldenor.lockScreen.core.bridge.LockScreenConfigLoader;
import com.aldenor.lockScreen.models.SearchConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The look and the links that the settings document's "theme" object gives: the store page to
 * rate the app, the search URL, the slider image list and the font.
 */
public class AppTheme {

    public static class RateConfig {
        private String storeUrl;

        public String getStoreUrl() {
            return storeUrl;
        }
    }

    public static class ImageConfig {
        private String listUrl;

        public String getListUrl() {
            return listUrl;
        }
    }

    public static class Fonts {
        private Typeface typeface;

        /** Null when the document names no font. */
        public Typeface getTypeface() {
            return typeface;
        }
    }

    private final RateConfig rateConfig = new RateConfig();
    private final SearchConfig searchConfig = new SearchConfig();
    private final ImageConfig imageConfig = new ImageConfig();
    private final Fonts fonts = new Fonts();

    public RateConfig getRateConfig() {
        return rateConfig;
    }

    public SearchConfig getSearchConfig() {
        return searchConfig;
    }

    public ImageConfig getImageConfig() {
        return imageConfig;
    }

    public Fonts getFonts() {
        return fonts;
    }

    /** Takes the values of a settings document's "theme" object. */
    public synchronized void apply(JSONObject theme) {
        rateConfig.storeUrl = theme.optString("rateStoreUrl", null);
        searchConfig.setSearchUrl(theme.optString("searchUrl", null));
        imageConfig.listUrl = theme.optString("imageListUrl", null);
        String font = theme.optString("font", null);
        fonts.typeface = font != null ? Typeface.create(font, Typeface.NORMAL) : null;
    }

    /** Applies the settings document held in the zip at the path. */
    public void updateFromZip(String path) {
        try (ZipFile zip = new ZipFile(path)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.getName().endsWith(".json")) {
                    String json = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                    ((LockScreenConfigLoader) DependencyManager.resolve(ConfigLoader.class)).apply(new JSONObject(json));
                    return;
                }
            }
        } catch (IOException | JSONException e) {
            Logger.error(e, "Settings zip not applied");
        }
    }
}
