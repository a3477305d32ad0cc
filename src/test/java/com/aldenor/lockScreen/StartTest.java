/*
 * Checks, on the shared Robolectric host from AppTest, what happens at startup. With the terms
 * accepted, launching MainActivity runs DataService and HomeBaseService, and HomeBaseService's
 * receivers come and go with it. A denied permission is logged and nothing starts. Boot broadcasts
 * start the service only while the app is enabled. Install-referrer ids choose the settings URL.
 * receivers() and send() give every case a snapshot of registered receivers and a broadcast that
 * is fully delivered before the test asserts on it.
 */
package com.aldenor.lockScreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.SettingsUrl;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.lockScreen.activities.MainActivity;
import com.aldenor.lockScreen.service.ServiceStarter;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The start from MainActivity to HomeBaseService, and the manifest receivers. */
public class StartTest extends AppTest {
    /**
     * Fully qualified class name, because host.services is keyed by it and started components
     * report it.
     */
    static final String HOME = "com.aldenor.lockScreen.service.HomeBaseService";

    /**
     * Simple class names of every receiver registered with the shadow application. Duplicates are
     * kept, so a class registered twice is counted twice in the size check.
     */
    List<String> receivers() {
        List<String> names = new ArrayList<>();
        shadowOf(host.app).getRegisteredReceivers().forEach(w -> names.add(w.getBroadcastReceiver().getClass().getSimpleName()));
        return names;
    }

    void send(Intent intent) {
        host.app.sendBroadcast(intent);
        // Runs the work queued on the main looper, so the receivers have handled the broadcast
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    // Terms accepted: DataService starts HomeBaseService, which registers its receivers until destroyed.
    @Test
    public void acceptedTermsStartTheLockScreenService() throws Exception {
        // An answer of 1 is what Accept stores (see TermsTest), so MainActivity skips the terms
        // screen and finishes at once.
        DependencyManager.resolve(PreferenceStore.class).put("TERMS_ANSWER", 1);
        List<String> before = receivers();
        assertTrue(host.launch(MainActivity.class, null).isFinishing());
        host.settle();
        // Both lists are sorted, so the order in which the services started does not matter, only
        // that exactly these two run.
        assertEquals(List.of("com.aldenor.lockScreen.service.DataService", HOME).stream().sorted().toList(),
                host.services.keySet().stream().sorted().toList());
        List<String> running = receivers();
        assertTrue(running.toString(), running.containsAll(List.of("CrossServiceBroadcastReceiver",
                "AlarmClockBroadcastReceiver", "ChargingReceiver", "ShutDownReceiver")));
        // Five receivers are added, but only four names are checked, so one more registration is
        // counted without its class being checked.
        assertEquals(before.size() + 5, running.size());
        // Stops the service through ServiceStarter's intent. The last assertion then needs the
        // receiver list to match the snapshot taken before launch exactly, so destroying the
        // service must unregister every receiver it added.
        host.app.stopService(ServiceStarter.buildIntent(host.app));
        host.settle();
        assertFalse(host.services.containsKey(HOME));
        assertEquals(before, receivers());
    }

    @Test
    public void aMissingPermissionIsLoggedAndNothingStarts() throws Exception {
        // With the permission denied, the only effects are the named log line under "LockScreen"
        // and MainActivity staying the single activity.
        shadowOf(host.app).denyPermissions("android.permission.READ_PHONE_STATE");
        host.launch(MainActivity.class, null);
        host.settle();
        assertTrue(host.services.isEmpty());
        assertEquals(1, host.activities.size());
        assertTrue(ShadowLog.getLogsForTag("LockScreen").stream().anyMatch(l -> l.msg.equals(
                "Following permissions are missing : [android.permission.READ_PHONE_STATE]")));
    }

    @Test
    public void bootStartsTheServiceOnlyWhenEnabled() {
        DependencyManager.resolve(PreferenceStore.class).put("TERMS_ANSWER", 1);
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // getNextStartedService removes the intent it returns from the queue, so the later
        // assertNull sees only starts made after the app is disabled.
        assertEquals(HOME, shadowOf(host.app).getNextStartedService().getComponent().getClassName());
        DependencyManager.resolve(PreferenceStore.class).put("IS_APP_ENABLED", false);
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(host.app).getNextStartedService());
    }

    // The referrer's ids pick the settings document; an id the next referrer lacks is dropped.
    @Test
    public void referrerIdsAreStoredForTheSettingsUrl() {
        String referrer = "com.android.vending.INSTALL_REFERRER";
        // The referrer extra is a query string; its homebaseid and publisherId become the two id
        // segments of the settings URL.
        send(new Intent(referrer).putExtra("referrer", "campaignName=share&homebaseid=b1&publisherId=p1"));
        assertEquals("http://cdn.vendor.example/app/pub/p1/b1/settings/xlarge.json", SettingsUrl.settingsUrl());
        // This referrer has no homebaseid, so the earlier b1 is not kept and the URL falls back to
        // the base200 segment, while the publisher becomes p2.
        send(new Intent(referrer).putExtra("referrer", "campaignName=share&publisherId=p2"));
        assertEquals("http://cdn.vendor.example/app/pub/p2/base200/settings/xlarge.json", SettingsUrl.settingsUrl());
        assertEquals("p2", host.app.getSharedPreferences("refferal_prefs", Context.MODE_PRIVATE).getString("publisherId", null));
    }
}
