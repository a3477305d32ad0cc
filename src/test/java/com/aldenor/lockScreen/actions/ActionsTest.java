/*
 * Runs actions through LockedActionRunner on a lock screen that start() brings up: terms accepted,
 * MainActivity launched, screens loaded, then a SCREEN_OFF broadcast that must leave
 * DisplayController showing. Guarded actions show LockPatternModeView and run only after the right
 * digits are tapped; a wrong sequence or cancel leaves them unrun. Tests reach components through
 * DependencyManager singletons, read opened URLs from host.browsed, and check reported events by
 * flushing EventReporter and reading new bucket posts.
 */
package com.aldenor.lockScreen.actions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.display.DisplayController;
import com.aldenor.infra.logging.events.EventReporter;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.infra.ui.ControllerManager;
import com.aldenor.lockScreen.AppTest;
import com.aldenor.lockScreen.Host;
import com.aldenor.lockScreen.activities.MainActivity;
import com.aldenor.lockScreen.activities.SettingsActivity;
import com.aldenor.lockScreen.managers.FeedManager;
import com.aldenor.lockScreen.models.LockScreenModel;
import com.aldenor.lockScreen.query.UserQueryApi;
import com.aldenor.lockScreen.settings.pages.GeneralSettings;
import com.aldenor.lockScreen.ui.views.LockPatternModeView;
import com.aldenor.lockScreen.ui.views.LockScreenView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Actions run from the lock screen of the running app. */
public class ActionsTest extends AppTest {
    static final String BUCKET = "bucket.vendor.example/AppServices.asmx/RegisterEventBucket";

    static <T> T get(Class<T> type) {
        return DependencyManager.resolve(type);
    }

    static PreferenceStore prefs() {
        return get(PreferenceStore.class);
    }

    void start() throws Exception {
        prefs().put("TERMS_ANSWER", 1);
        host.launch(MainActivity.class, null);
        host.settle();
        // Sending screen-off before the model has any screens is avoided by waiting here first.
        Host.waitFor(() -> !get(LockScreenModel.class).getScreens().isEmpty());
        host.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        host.settle();
        assertTrue(get(DisplayController.class).isShowing());
    }

    boolean patternShown() {
        // The pattern view counts as shown only while LockScreenView is its parent, not merely
        // while it is visible.
        return get(LockPatternModeView.class).getParent() == get(LockScreenView.class);
    }

    /**
     * Tags may be digits or text such as "cancel". Every tap is clicked before a single settle.
     */
    void tap(Object... tags) throws Exception {
        for (Object tag : tags) {
            get(LockPatternModeView.class).findViewWithTag(tag).performClick();
        }
        host.settle();
    }

    List<Activity> settings() {
        return host.activities.stream().filter(a -> a instanceof SettingsActivity).toList();
    }

    static List<String> posted() {
        try {
            return Host.posted(BUCKET);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Counts the posts, flushes the reporter, waits for at least one new post, and returns every
     * body added since, one per line.
     */
    static String reported() throws Exception {
        int before = posted().size();
        EventReporter.getInstance().flush();
        Host.waitFor(() -> posted().size() > before);
        List<String> all = posted();
        return String.join("\n", all.subList(before, all.size()));
    }

    @Test
    public void openSettingsWaitsForTheStoredPattern() throws Exception {
        start();
        get(LockedActionRunner.class).run(new OpenSettingsAction("main"), null);
        assertTrue(patternShown());
        // Cancel hides the pattern and drops the pending action, so the later 1,2,3,5 opens no
        // settings even though that sequence is accepted below.
        tap(1, 2, 3, 4, "cancel");
        assertFalse(patternShown());
        tap(1, 2, 3, 5);
        assertEquals(0, settings().size());
        get(LockedActionRunner.class).run(new OpenSettingsAction("main"), null);
        // With no LOCK_PATTERN stored in this test, 1,2,3,5 is the sequence accepted.
        tap(1, 2, 3, 5);
        assertFalse(patternShown());
        assertEquals(1, settings().size());
        Intent intent = settings().get(0).getIntent();
        // The intent carries request code 11 and the "main" flag named in the constructor. Its
        // controllerClassName is the activities.settings SettingsActivity, a different class from
        // the shell filtered in settings().
        assertEquals(11, intent.getIntExtra("requestCode", 0));
        assertTrue(intent.getBooleanExtra("main", false));
        assertEquals(com.aldenor.lockScreen.activities.settings.SettingsActivity.class.getName(),
                intent.getStringExtra("controllerClassName"));
        // Opening settings also dismisses the lock screen.
        assertFalse(get(DisplayController.class).isShowing());
    }

    @Test
    public void anotherStoredPatternAndADisabledApp() throws Exception {
        start();
        // A stored LOCK_PATTERN replaces the accepted sequence, so 1,2,3,5 now fails and 9,8,7,6
        // succeeds.
        prefs().put("LOCK_PATTERN", 9876);
        get(LockedActionRunner.class).run(new OpenSettingsAction(), null);
        tap(1, 2, 3, 5);
        assertEquals(0, settings().size());
        tap(9, 8, 7, 6);
        assertEquals(1, settings().size());
        prefs().put("IS_APP_ENABLED", false);
        get(LockedActionRunner.class).run(new OpenSettingsAction(), null);
        // With the app disabled, the action runs without showing the pattern, and the activity
        // appears only after settle.
        assertFalse(patternShown());
        host.settle();
        assertEquals(2, settings().size());
    }

    @Test
    public void rateAppOpensTheStoreUrl() throws Exception {
        start();
        get(LockedActionRunner.class).run(new RateAppAction(), null);
        tap(1, 2, 3, 5);
        assertEquals(1, host.browsed.size());
        // The store URL is built from the app's package, and the rated flag is stored as true.
        assertEquals("market://details?id=com.aldenor.lockScreen", host.browsed.get(0).getDataString());
        assertTrue(prefs().get("IS_APP_RATED_BY_USER", false));
    }

    @Test
    public void searchOpensTheBrowserReportsAndDismisses() throws Exception {
        start();
        // An empty query opens no browser even after the accepted pattern, and the lock screen
        // stays up.
        new UserQueryApi().search("");
        ShadowLooper.idleMainLooper();
        tap(1, 2, 3, 5);
        assertEquals(0, host.browsed.size());
        assertTrue(get(DisplayController.class).isShowing());
        // search is called from a background thread; its work is queued on the main looper, so the
        // pattern appears only after idleMainLooper.
        Thread page = new Thread(() -> new UserQueryApi().search("two words"));
        page.start();
        page.join();
        ShadowLooper.idleMainLooper();
        assertTrue(patternShown());
        tap(1, 2, 3, 5);
        assertEquals(1, host.browsed.size());
        String url = host.browsed.get(0).getDataString();
        assertTrue(url, url.startsWith("http://search.vendor.example/search?q=two%20words&cc="));
        // The term is percent-encoded ("two%20words"), and the same source id fills both si and
        // channel.
        assertTrue(url, url.contains("&si=src300&hi=host400&ghid=") && url.endsWith("&channel=src300"));
        assertFalse(get(DisplayController.class).isShowing());
        assertTrue(reported().contains("\"term\":\"two words\""));
    }

    @Test
    public void feedChangeSwitchesAndReports() throws Exception {
        start();
        // A feed change needs no pattern; the new feed is current only after the main looper runs,
        // and the report names the switch from NONE.
        new FeedChangeAction("search").send();
        assertFalse(patternShown());
        ShadowLooper.idleMainLooper();
        assertEquals("search", get(FeedManager.class).getCurrentFeed());
        String events = reported();
        assertTrue(events, events.contains("\"from\":\"NONE\"") && events.contains("\"to\":\"search\""));
    }

    @Test
    public void settingsButtonOpensTheMainSettings() throws Exception {
        start();
        ArrayList<View> found = new ArrayList<>();
        get(LockScreenView.class).findViewsWithText(found, "Settings", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // All four digits are tapped with no settle between them.
        for (int digit : new int[] {1, 2, 3, 5}) {
            get(LockPatternModeView.class).findViewWithTag(digit).performClick();
        }
        assertFalse(get(DisplayController.class).isShowing());
        // Robolectric records the started activity without creating it, so the settings shell is
        // built by hand from this intent.
        Intent intent = shadowOf(host.app).getNextStartedActivity();
        assertEquals(GeneralSettings.class.getName(), intent.getStringExtra("controllerClassName"));
        var shell = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        CompoundButton toggle = ((GeneralSettings) get(ControllerManager.class).getCurrent()).getLayout().getLockToggle();
        assertTrue(toggle.isChecked());
        // Unchecking the lock toggle and then pausing and stopping the shell leaves
        // HomeBaseService stopped once the host settles.
        toggle.setChecked(false);
        shell.pause().stop();
        host.settle();
        assertFalse(host.services.containsKey("com.aldenor.lockScreen.service.HomeBaseService"));
    }
}
