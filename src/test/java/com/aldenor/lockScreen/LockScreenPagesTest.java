/*
 * Checks the lock screen's pages as they appear once the screen goes off, using either the
 * standard settings document the local vendor server returns or one a test installs with serve.
 * Each test stores a terms answer of 1, launches MainActivity, lets Host settle it, waits until
 * the model holds the expected number of screens, then broadcasts screen-off and works on the row
 * of page views inside LockScreenView. Helpers read the row's texts, count loaded images, sample
 * screenshot pixels and count reported events in the log, and unlock taps the digit sequence the
 * tests use to pass the pattern lock.
 */
package com.aldenor.lockScreen;

import static com.aldenor.Ioc.DependencyManager.resolve;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenor.display.DisplayController;
import com.aldenor.flurry.android.FlurryAgent;
import com.aldenor.infra.messaging.EventManager;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.lockScreen.activities.MainActivity;
import com.aldenor.lockScreen.models.ImageItem;
import com.aldenor.lockScreen.models.LockScreenModel;
import com.aldenor.lockScreen.models.config.Config;
import com.aldenor.lockScreen.models.config.ModelStore;
import com.aldenor.lockScreen.models.config.screens.ScreenModel;
import com.aldenor.lockScreen.models.config.screens.WidgetModel;
import com.aldenor.lockScreen.screens.ImageAdScreen;
import com.aldenor.lockScreen.ui.FeedViewPager;
import com.aldenor.lockScreen.ui.views.LockPatternModeView;
import com.aldenor.lockScreen.ui.views.LockScreenView;
import com.aldenor.web.JsBridge;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The lock screen's pages, one of each type from the settings document the stand-in serves. */
public class LockScreenPagesTest extends AppTest {

    ViewGroup lock() throws Exception {
        return lock(8);
    }

    /**
     * lock() passes 8, the number of screens in the standard settings document; tests that serve a
     * smaller document pass their own count. The terms answer is stored before MainActivity
     * launches so that the start reads it.
     */
    ViewGroup lock(int pages) throws Exception {
        resolve(PreferenceStore.class).put("TERMS_ANSWER", 1);
        host.launch(MainActivity.class, null);
        host.settle();
        // The screens arrive after the settings document is fetched, so this waits for them
        // instead of assuming they are ready once settle returns.
        Host.waitFor(() -> resolve(LockScreenModel.class).getScreens().size() == pages);
        return screenOff();
    }

    ViewGroup screenOff() throws Exception {
        host.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        host.settle();
        assertTrue(resolve(DisplayController.class).isShowing());
        // The row is the first child of LockScreenView's first child, and each of the row's
        // children is one page, in settings order.
        return (ViewGroup) ((ViewGroup) resolve(LockScreenView.class).getChildAt(0)).getChildAt(0);
    }

    static String text(View view) {
        return AppRunTest.texts(view, new ArrayList<>()).toString();
    }

    static int images(View v) {
        // An ImageView counts only once its drawable is set, so the total rises as images finish
        // loading.
        int n = v instanceof ImageView && ((ImageView) v).getDrawable() != null ? 1 : 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            n += images(((ViewGroup) v).getChildAt(i));
        }
        return n;
    }

    static int pixel(File png, int y) throws Exception {
        byte[] b = Files.readAllBytes(png.toPath());
        // The x coordinate scales with y: y = 400 samples pixel (120, 400) of a 480 x 800
        // screenshot, and y = 0 samples (0, 0).
        return BitmapFactory.decodeByteArray(b, 0, b.length).getPixel(y * 240 / 800, y);
    }

    static int served(String name) throws Exception {
        // Reads the top-left pixel of the image file as served, to compare with a pixel sampled
        // from a page.
        return pixel(new File(Host.VENDOR_FILES, "cdn.vendor.example/app/images/" + name), 0);
    }

    static long reported(String event) {
        // Counts only exact message matches, so a test takes the count before an action and
        // compares it afterwards.
        return ShadowLog.getLogs().stream().filter(l -> l.msg.equals("Event reported: " + event)).count();
    }

    static boolean patternShown() {
        // True only while the pattern view is a direct child of LockScreenView.
        return resolve(LockPatternModeView.class).getParent() == resolve(LockScreenView.class);
    }

    void unlock() throws Exception {
        // The tests expect the digits 1, 2, 3, 5 to unlock; the settle afterwards lets any link
        // the unlock opens reach browsed.
        for (int digit : new int[] {1, 2, 3, 5}) {
            resolve(LockPatternModeView.class).findViewWithTag(digit).performClick();
        }
        host.settle();
    }

    @Test
    public void screenOffShowsOnePageOfEachType() throws Exception {
        ViewGroup row = lock();
        // Four of the eight pages hold images that load asynchronously, and screenshots taken
        // earlier would miss them.
        Host.waitFor(() -> images(row) == 4);
        // The names follow the page order of the standard document and only label the screenshot
        // files.
        String[] names = {"web", "coupon", "composite", "header", "searchHeader", "card", "widget", "banner"};
        List<String> shown = new ArrayList<>();
        int[] colours = new int[8];
        for (int i = 0; i < row.getChildCount(); i++) {
            colours[i] = pixel(Host.screenshot(row.getChildAt(i), "page-" + names[i]), 400);
            shown.add(text(row.getChildAt(i)));
        }
        assertEquals("[[], [Half price, Today only, ], [PROMOTION, Top, , , Share, Add], [Headlines, Today's news, ], "
                + "[Search, Settings, Find, Search the web, ], [Weather, Sunny, 21 degrees], [Share, Add], []]", shown.toString());
        // The web page shows no text, and its first child is the WebView, which has loaded the
        // http home page.
        assertEquals("http://m.search.example/", shadowOf((WebView) ((ViewGroup) row.getChildAt(0)).getChildAt(0)).getLastLoadedUrl());
        // The coupon and card pages must show the served image at the point sampled, pixel (120,
        // 400).
        assertEquals(served("coupon.png"), colours[1]);
        assertEquals(served("card.png"), colours[5]);
        assertEquals(BitmapFactory.decodeResource(host.app.getResources(), R.drawable.banner_layout).getPixel(0, 0), colours[7]);
    }

    @Test
    public void couponShowShowsOrOpensItsLinkByItsFlag() throws Exception {
        ViewGroup row = lock();
        FeedViewPager pager = resolve(FeedViewPager.class);
        // Both counts are taken before paging, so the asserts see only what showing the coupon
        // adds.
        int flurry = FlurryAgent.getLoggedEvents().size();
        long clicks = reported("CouponClickEvent");
        // Showing page 1, the coupon with its flag off, shows the link as text, logs one event
        // carrying the coupon's id and opens nothing.
        pager.setCurrent(1);
        assertTrue(text(row.getChildAt(1)).contains("http://shop.vendor.example/deal"));
        assertEquals("Post click", FlurryAgent.getLoggedEvents().get(flurry).name);
        assertEquals("coupon1", FlurryAgent.getLoggedEvents().get(flurry).params.get("id"));
        assertEquals(clicks + 1, reported("CouponClickEvent"));
        assertTrue(host.browsed.isEmpty());
        // Turning coupon1's flag on takes effect the next time the page is shown, which is why the
        // test moves away from the page and back.
        resolve(ModelStore.class).put("coupon1", new Config(true));
        pager.setCurrent(0);
        pager.setCurrent(1);
        unlock();
        // With the flag on, the link reaches browsed only after the pattern is entered, and the
        // lock screen is then hidden.
        assertEquals("http://shop.vendor.example/deal", host.browsed.get(0).getDataString());
        assertFalse(resolve(DisplayController.class).isShowing());
    }

    // The close control shows over the header and not over the banner; it closes at once with
    // Slider and only after the stored pattern with Pattern.
    @Test
    public void closeControlFollowsThePageAndTheLockMethod() throws Exception {
        lock();
        FeedViewPager pager = resolve(FeedViewPager.class);
        // Child 1 of LockScreenView is the close control; the row of pages sits at child 0.
        View close = resolve(LockScreenView.class).getChildAt(1);
        assertEquals("Close", ((TextView) close).getText().toString());
        // In the standard document, page 7 is the banner and page 3 the header.
        pager.setCurrent(7);
        assertEquals(View.GONE, close.getVisibility());
        pager.setCurrent(3);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertFalse(resolve(DisplayController.class).isShowing());
        // Method 1 makes the close control ask for the pattern; screenOff shows the lock again
        // because the first close hid it.
        resolve(PreferenceStore.class).put("LOCKSCREEN_METHOD", 1);
        screenOff();
        close.performClick();
        assertTrue(patternShown());
        // A wrong sequence leaves the lock screen showing.
        for (int digit : new int[] {9, 8, 7, 6}) {
            resolve(LockPatternModeView.class).findViewWithTag(digit).performClick();
        }
        assertTrue(resolve(DisplayController.class).isShowing());
        unlock();
        assertFalse(resolve(DisplayController.class).isShowing());
    }

    // A first page that opens its link asks for the lock at once; a web page that does not load at
    // attach loads its https home when it shows, its store link opens over the hidden lock screen,
    // and its page loads its own site's pages there and opens other sites outside.
    @Test
    public void firstCouponAsksForTheLockAndWebPageLoadsWhenShown() throws Exception {
        serve(document("{'type':'coupon','id':'c','coupon':{'link':'http://shop.vendor.example/deal'}},{'type':'header','id':'h'},"
                + "{'type':'web','id':'w','options':{'autoLoad':false}}"));
        // Three pages, in the order coupon, header, web.
        ViewGroup row = lock(3);
        assertTrue(patternShown());
        // autoLoad false keeps the WebView on page 2 from loading while it is only attached.
        assertNull(shadowOf((WebView) ((ViewGroup) row.getChildAt(2)).getChildAt(0)).getLastLoadedUrl());
        unlock();
        assertEquals("http://shop.vendor.example/deal", host.browsed.get(0).getDataString());
        assertFalse(resolve(DisplayController.class).isShowing());
        // On the second lock, cancelling the pattern keeps the lock screen up so the test can page
        // to the web page.
        screenOff();
        resolve(LockPatternModeView.class).findViewWithTag("cancel").performClick();
        resolve(FeedViewPager.class).setCurrent(2);
        WebView web = (WebView) ((ViewGroup) row.getChildAt(2)).getChildAt(0);
        assertEquals("https://m.search.example/", shadowOf(web).getLastLoadedUrl());
        // Calls the page's WebViewClient directly, as a navigation would; settle then delivers the
        // resulting intent to browsed, where index 0 is still the coupon link.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=x");
        host.settle();
        assertEquals("market://details?id=x", host.browsed.get(1).getDataString());
        assertFalse(resolve(DisplayController.class).isShowing());
        // The JavaScript interface registered under JsBridge.getName() is the bridge the page's
        // scripts call.
        JsBridge.Bridge page = (JsBridge.Bridge) shadowOf(web).getJavascriptInterface(JsBridge.getName());
        page.loadUrl("https://m.search.example/more");
        page.loadUrl("http://elsewhere.example/");
        assertEquals("https://m.search.example/more", shadowOf(web).getLastLoadedUrl());
        host.settle();
        assertEquals("http://elsewhere.example/", host.browsed.get(2).getDataString());
    }

    @Test
    public void event37SwitchesTheCompositeSection() throws Exception {
        // Child 2 of the row is the composite page, and its first child shows the name of the
        // current section.
        TextView sections = (TextView) ((ViewGroup) lock().getChildAt(2)).getChildAt(0);
        Bundle data = new Bundle();
        for (int type : new int[] {2, 9, 1}) {
            data.putInt("type", type);
            // Each event carries its type in the Bundle: 9 expects PROMOTION, 1 expects NEWS, and
            // 2 falls through to SEARCH in the expected value.
            resolve(EventManager.class).send(37, data);
            assertEquals(type == 9 ? "PROMOTION" : type == 1 ? "NEWS" : "SEARCH", sections.getText().toString());
        }
    }

    void widgets(int n) {
        // Replaces the model's screens with n widget entries built from empty JSON objects, which
        // sets the widget count the add control checks.
        List<ScreenModel> screens = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            screens.add(new WidgetModel(new JSONObject()));
        }
        resolve(LockScreenModel.class).setScreens(screens);
    }

    @Test
    public void addWidgetOpensSettingsBelowFiveWidgets() throws Exception {
        // The add control is child 1 of page 6, the widget page.
        View add = ((ViewGroup) lock().getChildAt(6)).getChildAt(1);
        widgets(5);
        // At five widgets the tap shows a dialog and starts nothing, so after settle only
        // MainActivity is in host.activities.
        add.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("more than 5 widgets"));
        host.settle();
        assertEquals(1, host.activities.size());
        widgets(4);
        // At four widgets the widget settings activity opens once the pattern is entered, as the
        // second launched activity.
        add.performClick();
        unlock();
        assertTrue(text(host.activities.get(1).getWindow().getDecorView()).contains("Widgets"));
        assertFalse(resolve(DisplayController.class).isShowing());
    }

    @Test
    public void imageAdLoadsItsImageAndReportsTheView() throws Exception {
        ImageAdScreen screen = new ImageAdScreen("http://ads.vendor.example/", new ImageItem("ad1", "http://shop.vendor.example/ad", "http://cdn.vendor.example/app/images/card.png"));
        // The ad's ImageView is looked up by id from the root view before load, so the test polls
        // that same view later.
        ImageView image = screen.getView().getRootView().findViewById(453212);
        screen.load();
        // load reports the view event before it returns, while the image is still on its way.
        assertEquals(1, reported("ImageViewEvent"));
        Host.waitFor(() -> image.getDrawable() != null);
        assertEquals(96, image.getDrawable().getIntrinsicWidth());
    }
}
