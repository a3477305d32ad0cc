package com.aldenor.lockScreen;

import static com.aldenor.Ioc.DependencyManager.resolve;
import static org.junit.Assert.*;

import android.content.Intent;

import com.aldenor.SettingsUrl;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.infra.utils.DeviceInfo;
import com.aldenor.lockScreen.activities.MainActivity;
import com.aldenor.lockScreen.core.config.AppTheme;
import com.aldenor.lockScreen.models.LockScreenModel;
import com.aldenor.lockScreen.models.config.ModelStore;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Issue 8: the settings document, device data and the sample group, from the app's start. */
public class SettingsDocumentTest extends AppTest {
    static final String CDN = "http://cdn.vendor.example/app/pub/%s/%s/settings/xlarge.json";

    static PreferenceStore prefs() {
        return resolve(PreferenceStore.class);
    }

    void refer(String campaign) {
        host.app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(host.app.getPackageName())
                .putExtra("referrer", "campaignName=" + campaign + "&homebaseid=b9&publisherId=p9"));
        ShadowLooper.idleMainLooper();
    }

    boolean start(int termsAnswer, int sampleGroup) throws Exception {
        prefs().putInt("TERMS_ANSWER", termsAnswer);
        prefs().putInt("SAMPLE_GROUP_ID", sampleGroup);
        host.launch(MainActivity.class, null);
        host.settle();
        return host.services.containsKey("com.aldenor.lockScreen.service.HomeBaseService");
    }

    @Test
    public void settingsUrlTakesTheManifestIdsOrASharedReferral() {
        assertEquals(String.format(CDN, "pub100", "base200"), SettingsUrl.settingsUrl());
        refer("ads");
        assertEquals(String.format(CDN, "pub100", "base200"), SettingsUrl.settingsUrl());
        refer("share");
        assertEquals(String.format(CDN, "p9", "b9"), SettingsUrl.settingsUrl());
    }

    @Test
    public void serviceStartAppliesTheServedDocument() throws Exception {
        start(1, 7);
        AppTheme theme = resolve(AppTheme.class);
        Host.waitFor(() -> theme.getImageConfig().getListUrl() != null);
        assertEquals(List.of("http://cdn.vendor.example/app/images/list.json", "market://details?id=com.aldenor.lockScreen",
                "http://search.vendor.example/search"), List.of(theme.getImageConfig().getListUrl(),
                theme.getRateConfig().getStoreUrl(), theme.getSearchConfig().getSearchUrl()));
        assertNotNull(theme.getFonts().getTypeface());
        assertEquals(8, resolve(LockScreenModel.class).getScreens().size());
        assertFalse(resolve(ModelStore.class).getById("coupon1").isEnabled());
    }

    @Test
    public void sampleGroupZeroAsksTheServerAndOneStores23AndStartsTheService() throws Exception {
        assertFalse(start(0, 0));
        Host.waitFor(() -> prefs().getInt("SAMPLE_GROUP_ID", 0) != 0);
        assertEquals(7, prefs().getInt("SAMPLE_GROUP_ID", 0));
        assertTrue(start(0, 1));
        assertEquals(23, prefs().getInt("SAMPLE_GROUP_ID", 0));
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-land-hdpi")
    public void deviceInfoReportsTheScreenOfTheDevice() throws Exception {
        var initialized = DeviceInfo.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        host.launch(MainActivity.class, null);
        assertEquals("large", DeviceInfo.getScreenSize());
        assertEquals("720x1200", DeviceInfo.getResolution());
    }
}
