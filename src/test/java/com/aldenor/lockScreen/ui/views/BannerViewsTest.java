/*
 * Exercises two views on their own, outside the lock screen. A SwipeBannerLayout in a plain
 * Activity is driven through Robolectric's shadow WebView and the JsBridge interface it registers,
 * and the test checks load-once, the progress bar, loading from another thread and link opening.
 * TemperatureView is checked for its degree text and for taking the AppTheme typeface once the
 * theme names a font.
 */
package com.aldenor.lockScreen.ui.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.bridge.JsBridge;
import com.aldenor.lockScreen.AppTest;
import com.aldenor.lockScreen.core.config.AppTheme;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class BannerViewsTest extends AppTest {

    // A shown banner loads once, shows as its fade begins, loads on the UI thread from any thread, and opens its page's links.
    @Test
    public void bannerShowsAPageAndOpensItsLinks() throws Exception {
        Activity activity = host.launch(Activity.class, null);
        SwipeBannerLayout banner = new SwipeBannerLayout(activity);
        activity.setContentView(banner);
        ShadowWebView web = shadowOf(banner.webView);
        // Makes later loads run the WebViewClient's success callbacks in the shadow.
        web.performSuccessfulPageLoadClientCallbacks();
        banner.loadUrl("http://cdn.vendor.example/a");
        // A second loadUrl while the banner is already loaded is ignored, so the last loaded URL
        // stays "a".
        banner.loadUrl("http://cdn.vendor.example/b");
        assertEquals("http://cdn.vendor.example/a", web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, banner.progressBar.getVisibility());
        // Finishing the page makes the banner visible at once, while the progress bar is hidden
        // only after settle, once the fade has run.
        web.getWebViewClient().onPageFinished(banner.webView, "http://cdn.vendor.example/a");
        assertEquals(View.VISIBLE, banner.getVisibility());
        host.settle();
        assertEquals(View.GONE, banner.progressBar.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // navigate is called off the UI thread; the load is posted to the UI thread and shows up
        // only after settle.
        Thread thread = new Thread(() -> banner.navigate("http://cdn.vendor.example/c"));
        thread.start();
        thread.join();
        host.settle();
        assertEquals("http://cdn.vendor.example/c", web.getLastLoadedUrl());
        // The page's bridge object is fetched under the interface name JsBridge registers.
        JsBridge.Interface page = (JsBridge.Interface) web.getJavascriptInterface(JsBridge.getInterfaceName());
        page.open("http://cdn.vendor.example/link");
        host.settle();
        // Opening a link hides the banner. Each open call sends one ACTION_VIEW intent, web and
        // store URLs alike, in call order.
        assertEquals(View.GONE, banner.getVisibility());
        page.open("market://details?id=x");
        host.settle();
        assertEquals(2, host.browsed.size());
        for (Intent intent : host.browsed) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
        }
        assertEquals("http://cdn.vendor.example/link", host.browsed.get(0).getDataString());
        assertEquals("market://details?id=x", host.browsed.get(1).getDataString());
    }

    // Reads the temperature with a degree sign, in the theme's font once it names one.
    @Test
    public void temperatureViewShowsDegreesInTheThemeFont() throws Exception {
        TemperatureView plain = new TemperatureView(host.app);
        plain.setTemperature(21);
        // The number is shown with a degree sign appended, for example 21 gives "21°".
        assertEquals("21\u00b0", ((TextView) plain.getChildAt(0)).getText().toString());
        AppTheme theme = DependencyManager.resolve(AppTheme.class);
        // Applying a theme that names a font means a TemperatureView created afterwards uses the
        // theme's own Typeface instance, which assertSame checks.
        theme.apply(new JSONObject("{\"font\":\"serif\"}"));
        TextView label = (TextView) new TemperatureView(host.app).getChildAt(0);
        assertSame(theme.getFonts().getTypeface(), label.getTypeface());
    }
}
