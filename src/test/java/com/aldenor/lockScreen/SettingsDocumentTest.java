/*
 * Checks what the app builds as it starts: the settings URL, taken from the manifest ids or from a
 * shared referral, the theme and screens taken from the served settings document, how it handles
 * nested, unknown or incomplete documents, the sample-group exchange that decides whether the home
 * service starts, and the screen class and size it reports. Tests seed preferences, launch
 * MainActivity through Host and settle, then wait for the state that appears once the document has
 * been fetched.
 */
package com.aldenor.lockScreen;

import static com.aldenor.Ioc.DependencyManager.resolve;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aldenor.SettingsUrl;
import com.aldenor.infra.config.ConfigLoader;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.infra.utils.DeviceInfo;
import com.aldenor.lockScreen.activities.MainActivity;
import com.aldenor.lockScreen.core.config.AppTheme;
import com.aldenor.lockScreen.models.LockScreenModel;
import com.aldenor.lockScreen.models.config.ModelStore;
import com.aldenor.lockScreen.ui.views.LockScreenView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The settings document, device data and the sample group, from the app's start. */
public class SettingsDocumentTest extends AppTest {
    /**
     * Takes the publisher id, then the base id: pub100 and base200 give
     * .../pub/pub100/base200/settings/xlarge.json, the file AppTest.SETTINGS points at.
     */
    static final String CDN = "http://cdn.vendor.example/app/pub/%s/%s/settings/xlarge.json";

    static PreferenceStore prefs() {
        return resolve(PreferenceStore.class);
    }

    void refer(String campaign) {
        // The referral is addressed to the app's own package, and its referrer string carries the
        // campaign name along with the base and publisher ids.
        host.app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(host.app.getPackageName())
                .putExtra("referrer", "campaignName=" + campaign + "&homebaseid=b9&publisherId=p9"));
        // Idling runs the receiver on the main looper before the test reads the URL.
        ShadowLooper.idleMainLooper();
    }

    boolean start(int termsAnswer, int sampleGroup) throws Exception {
        // Both preferences are written before launch so the start reads them; the result tells
        // whether settle created the home service.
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
        // An "ads" campaign keeps the manifest ids; only "share" switches to p9 and b9, giving
        // .../pub/p9/b9/settings/xlarge.json.
        assertEquals(String.format(CDN, "pub100", "base200"), SettingsUrl.settingsUrl());
        refer("share");
        assertEquals(String.format(CDN, "p9", "b9"), SettingsUrl.settingsUrl());
    }

    @Test
    public void serviceStartAppliesTheServedDocument() throws Exception {
        start(1, 7);
        AppTheme theme = resolve(AppTheme.class);
        // The theme fills in asynchronously, so a non-null list URL is the sign that the document
        // has been applied.
        Host.waitFor(() -> theme.getImageConfig().getListUrl() != null);
        assertEquals(List.of("http://cdn.vendor.example/app/images/list.json", "market://details?id=com.aldenor.lockScreen",
                "http://search.vendor.example/search"), List.of(theme.getImageConfig().getListUrl(),
                theme.getRateConfig().getStoreUrl(), theme.getSearchConfig().getSearchUrl()));
        assertNotNull(theme.getFonts().getTypeface());
        assertEquals(8, resolve(LockScreenModel.class).getScreens().size());
        assertFalse(resolve(ModelStore.class).getById("coupon1").isEnabled());
    }

    // A composite's coupon follows its own flag, an unknown entry is an empty page, and a document
    // that lacks a part changes nothing.
    @Test
    public void nestedUnknownAndIncompleteDocuments() throws Exception {
        // Three entries: a composite wrapping a coupon whose flag is off, an entry of the unknown
        // type poll, and a banner.
        serve(document("{'type':'composite','id':'m','primary':{'type':'coupon','id':'c','enabled':false,"
                + "'coupon':{'link':'http://shop.vendor.example/deal'}}},{'type':'poll'},{'type':'banner'}"));
        start(1, 7);
        Host.waitFor(() -> resolve(LockScreenModel.class).getScreens().size() == 3);
        host.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        host.settle();
        ViewGroup row = (ViewGroup) ((ViewGroup) resolve(LockScreenView.class).getChildAt(0)).getChildAt(0);
        assertEquals(3, row.getChildCount());
        assertTrue(LockScreenPagesTest.text(row.getChildAt(0)).contains("http://shop.vendor.example/deal"));
        // The unknown type yields a bare FrameLayout, checked by exact class, so a subclass would
        // fail.
        assertSame(FrameLayout.class, row.getChildAt(1).getClass());
        // This document lacks the feeds list and the theme's imageListUrl that document()
        // includes; loading it logs the bad-document line, and the earlier theme and three screens
        // stay in place.
        serve("{'theme':{},'screens':[]}");
        resolve(ConfigLoader.class).load();
        Host.waitFor(() -> ShadowLog.getLogsForTag("LockScreen").stream().anyMatch(l -> l.msg.equals("Bad settings document")));
        assertNotNull(resolve(AppTheme.class).getImageConfig().getListUrl());
        assertEquals(3, resolve(LockScreenModel.class).getScreens().size());
    }

    @Test
    public void sampleGroupZeroAsksTheServerAndOneStores23AndStartsTheService() throws Exception {
        // With group 0 the home service does not start, and the group is filled in later as 7.
        assertFalse(start(0, 0));
        Host.waitFor(() -> prefs().getInt("SAMPLE_GROUP_ID", 0) != 0);
        assertEquals(7, prefs().getInt("SAMPLE_GROUP_ID", 0));
        // With group 1 the start stores 23 and starts the home service.
        assertTrue(start(0, 1));
        assertEquals(23, prefs().getInt("SAMPLE_GROUP_ID", 0));
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-land-hdpi")
    public void deviceInfoReportsTheScreenOfTheDevice() throws Exception {
        // DeviceInfo keeps a static initialized flag; clearing it makes the launch measure the
        // screen under this test's qualifiers.
        var initialized = DeviceInfo.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        host.launch(MainActivity.class, null);
        assertEquals("large", DeviceInfo.getScreenSize());
        // hdpi scales by 1.5, so 480 dp by 800 dp comes to 720 by 1200 pixels, reported as
        // "720x1200".
        assertEquals("720x1200", DeviceInfo.getResolution());
    }
}
