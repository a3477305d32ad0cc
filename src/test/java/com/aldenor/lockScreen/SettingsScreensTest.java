/*
 * Runs settings controllers on the ControllerManager stack inside the settings shell activity:
 * turning the lock off, choosing the lock method, picking a slider image, opening feed selection
 * and going back. Root extends the settings controller to record the request code and data that
 * results come back with, so a test can push another controller on top and read what it returns.
 * Most tests first start the app with the terms answer stored and wait for the theme's image list
 * URL before they open the shell.
 */
package com.aldenor.lockScreen;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static com.aldenor.Ioc.DependencyManager.resolve;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.*;

import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.infra.ui.ControllerManager;
import com.aldenor.lockScreen.actions.OpenSettingsAction;
import com.aldenor.lockScreen.activities.MainActivity;
import com.aldenor.lockScreen.activities.settings.*;
import com.aldenor.lockScreen.core.config.AppTheme;
import com.aldenor.utils.images.ImageCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** The settings screens in the settings shell and the controller stack. */
public class SettingsScreensTest extends AppTest {
    /**
     * Written out in full because the wildcard import brings in a different SettingsActivity, from
     * activities.settings, which is the one Root extends.
     */
    static final Class<? extends Activity> SHELL = com.aldenor.lockScreen.activities.SettingsActivity.class;

    public static class Root extends SettingsActivity {
        int code;
        Intent data;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Records the request code and data before the normal handling, so a test can wait for
            // data to become non-null.
            code = requestCode;
            this.data = data;
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    static ControllerManager stack() {
        return resolve(ControllerManager.class);
    }

    static boolean reported(String event) {
        return ShadowLog.getLogsForTag("LockScreen").stream().anyMatch(l -> l.msg.equals("Event reported: " + event));
    }

    Activity shell(Class<?> controller) {
        // The extra names the controller class the shell puts first on the stack.
        return host.launch(SHELL, new Intent().putExtra("controllerClassName", controller.getName()));
    }

    void start() throws Exception {
        resolve(PreferenceStore.class).putInt("TERMS_ANSWER", 1);
        host.launch(MainActivity.class, null);
        host.settle();
        Host.waitFor(() -> resolve(AppTheme.class).getImageConfig().getListUrl() != null);
    }

    Root root() throws Exception {
        start();
        shell(Root.class);
        // The shell made a Root its first controller, so the current controller is that instance.
        return (Root) stack().getCurrent();
    }

    @Test
    public void turningTheLockOffThenLeavingStopsTheService() throws Exception {
        start();
        String home = "com.aldenor.lockScreen.service.HomeBaseService";
        assertTrue(host.services.containsKey(home));
        new OpenSettingsAction("main").execute(host.app, null);
        // The started intent is taken from the shadow and built here, so a later settle does not
        // launch a second shell from it.
        var shell = Robolectric.buildActivity(SHELL, shadowOf(host.app).getNextStartedActivity()).setup();
        assertTrue(reported("SettingsOpenedEvent"));
        CompoundButton toggle = ((SettingsActivity) stack().getCurrent()).getLayout().getLockToggle();
        assertTrue(toggle.isChecked());
        toggle.setChecked(false);
        // After the shell pauses and stops, settle picks up the service's stop and removes it from
        // host.services.
        shell.pause().stop();
        host.settle();
        assertFalse(resolve(PreferenceStore.class).get("IS_APP_ENABLED", true));
        assertFalse(host.services.containsKey(home));
    }

    @Test
    public void lockMethodChecksSliderThenPatternOnTap() {
        Activity a = shell(LockMethodActivity.class);
        // The views are found by the numeric ids the screen gives them.
        RadioButton slider = a.findViewById(5002), pattern = a.findViewById(5003);
        assertTrue(slider.isChecked() && !pattern.isChecked());
        a.findViewById(5001).performClick();
        assertTrue(pattern.isChecked() && !slider.isChecked());
        assertEquals(1, resolve(PreferenceStore.class).get("LOCKSCREEN_METHOD", 0));
        // The screen's window must have the fullscreen flag set.
        assertEquals(FLAG_FULLSCREEN, a.getWindow().getAttributes().flags & FLAG_FULLSCREEN);
    }

    @Test
    public void imageListReturnsTheChosenHoverImageAndMakesSliderTheMethod() throws Exception {
        Root root = root();
        // Starts from method 1 so the test can see the image choice set the method back to the
        // choice in view 5002.
        resolve(PreferenceStore.class).put("LOCKSCREEN_METHOD", 1);
        stack().start(new LockMethodActivity(), 0, null);
        // Tapping view 5000 opens the image list controller on top of the stack.
        root.activity.findViewById(5000).performClick();
        ListView list = (ListView) stack().getCurrent().getContentRoot();
        // The adapter appears only after the image list has been loaded from the server, and the
        // served list has two items.
        Host.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 chooses the second image: its hover URL is returned to Root, the image is
        // cached, and the stack goes back to the lock method screen.
        list.performItemClick(null, 1, 1);
        Host.waitFor(() -> root.data != null);
        String hover = "http://cdn.vendor.example/app/images/slider2_hover.png";
        assertEquals(hover, root.data.getStringExtra("selectedImageHoverURI"));
        assertNotNull(resolve(ImageCache.class).find(hover));
        assertTrue(reported("ImageSelectedEvent"));
        assertTrue(stack().getCurrent() instanceof LockMethodActivity);
        assertTrue(((RadioButton) root.activity.findViewById(5002)).isChecked());
    }

    @Test
    public void feedRowButtonStartsFeedSelectionWith131() throws Exception {
        Root root = root();
        FeedListController feeds = new FeedListController();
        stack().start(feeds, 0, null);
        ListView list = (ListView) feeds.getContentRoot();
        assertEquals(2, list.getAdapter().getCount());
        ((ViewGroup) list.getAdapter().getView(1, null, list)).getChildAt(3).performClick();
        assertEquals("search", feeds.selectedFeed.getName());
        assertTrue(stack().getCurrent() instanceof FeedSelectionController);
        // Going back from feed selection delivers its result to Root with request code 131.
        root.activity.onBackPressed();
        assertEquals(131, root.code);
    }

    @Test
    public void backFromAPageOnTheSettingsRootShowsItThenFinishes() {
        // With no intent extra, the shell opens on its settings root.
        Activity a = host.launch(SHELL, null);
        var settings = stack().getCurrent();
        stack().start(new LockMethodActivity(), 0, null);
        a.onBackPressed();
        assertSame(settings, stack().getCurrent());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
