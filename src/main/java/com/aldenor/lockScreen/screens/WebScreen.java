/*
 * Hosts a web page in a WebLayout as a screen. The constructor picks the home URL and whether to
 * load it automatically. attach configures the WebView from the model's options, adds JavaScript
 * interfaces and may load the home page at once; otherwise onShow loads it. WebTouchListener,
 * WebKeyListener and WebViewClientImpl handle touch, key and page events and share this screen's
 * fields. loadUrlOnUi keeps a URL in the WebView only when its scheme and authority match the home
 * page's. Other URLs go out through openUrl, which sends market links as an intent and all others
 * to UrlOpener.
 */
package com.aldenor.lockScreen.screens;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.events.LoadUrlEvent;
import com.aldenor.infra.events.bus.EventBus;
import com.aldenor.infra.navigation.IntentDispatcher;
import com.aldenor.infra.navigation.UrlOpener;
import com.aldenor.infra.ui.ScreenView;
import com.aldenor.infra.ui.ViewPagerWebView;
import com.aldenor.lockScreen.config.WebViewOptions;
import com.aldenor.lockScreen.models.config.Config;
import com.aldenor.lockScreen.models.config.ModelStore;
import com.aldenor.lockScreen.models.config.screens.WebModel;
import com.aldenor.lockScreen.query.UserQueryApi;
import com.aldenor.lockScreen.ui.layouts.WebLayout;
import com.aldenor.utils.LockScreenAPI;
import com.aldenor.web.JsBridge;
import com.aldenor.web.PageSize;
import com.aldenor.web.ViewSize;
import com.aldenor.web.WebCallback;

public class WebScreen extends BaseScreen implements
        WebCallback
{
    /**
     * Set from the stored config's enabled flag when a config exists; attach combines it with the
     * options' own auto-load flag.
     */
    boolean autoLoad = true;
    ViewPagerWebView webView;
    JsBridge jsBridge;
    /**
     * Touch positions written by WebTouchListener to tell taps from swipes.
     */
    float downX;
    float downY;
    float upX;
    float upY;

    private WebModel webModel;
    private WebLayout layout;
    /**
     * Prevents a second home load. Whichever of attach and loadHome loads first sets it.
     */
    private boolean loaded = false;
    private String homeUrl;

    private LockScreenAPI api;

    public WebScreen(WebModel model) {
        this.webModel = model;
        // A model without a URL falls back to a fixed default home page.
        this.homeUrl = this.webModel.getUrl() != null ? this.webModel.getUrl() :
                "https://m.search.example/";
        // Without an id or a stored config, the default of loading automatically is kept.
        if (model.getId() != null) {
            ModelStore store = DependencyManager.resolve(ModelStore.class);
            Config config = store.getById(model.getId());
            if (config != null) {
                autoLoad = config.isEnabled();
            }
        }
    }

    private void transparent(View v) {
        v.setBackgroundColor(Color.TRANSPARENT);

        // On API 11 and later the view is also switched to software rendering along with the
        // transparent background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }

    private void configureSettings() {
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSavePassword(true);
        this.webView.getSettings().setSaveFormData(true);
    }

    private void bindListeners() {
        // Each handler gets this screen so it can read and update the shared fields.
        this.webView.setOnKeyListener(new WebKeyListener(this));
        this.webView.setOnTouchListener(new WebTouchListener(this));

        this.webView.setWebViewClient(new WebViewClientImpl(this));
    }

    /**
     * Called by WebTouchListener on a short tap. It posts the home URL, not the current page's.
     */
    final void dispatchTap() {
        EventBus.getInstance().post(new LoadUrlEvent(homeUrl));
    }

    @Override
    public ScreenView getView() {
        // Created on the first call. attach reads this.layout directly, so getView must have run
        // before attach.
        if (this.layout == null) {
            this.layout = new WebLayout();
        }
        return this.layout;
    }

    @Override
    public void onLayoutChanged(int left, int top, int right, int bottom, int newSheet) {

    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    @Override
    public void attach(Context context) {
        super.attach(context);

        this.webView = this.layout.getWebView();

        // Transparency, geolocation and the "lsapi" interface are each applied only when the
        // options enable them.
        WebViewOptions options = webModel.getOptions();
        if (options.isTransparent()) {
            transparent(this.webView);
        }

        if (options.isGeolocationEnabled()) {
            this.webView.getSettings().setGeolocationEnabled(true);
        }

        if (options.isLockScreenApiEnabled()) {
            this.api = new LockScreenAPI(this.webView);
            this.webView.addJavascriptInterface(this.api, "lsapi");
        }

        // The initial scale and settings are applied before the listeners and JavaScript
        // interfaces are added, and all of these come before any page load.
        this.webView.setInitialScale(1);
        configureSettings();
        this.webView.setHorizontalScrollBarEnabled(options.isHorizontalScrollEnabled());
        this.webView.setVerticalScrollBarEnabled(options.isVerticalScrollEnabled());

        bindListeners();
        this.webView.addJavascriptInterface(new UserQueryApi(), "UserQueryAPI");
        // The bridge is created here, so loadHome works only after attach. initialize runs right
        // before each home page load.
        jsBridge = new JsBridge(this);
        webView.addJavascriptInterface(jsBridge.getBridge(), JsBridge.getName());
        
        // Both flags must hold, the options' auto-load and the config-driven autoLoad; otherwise
        // the page waits for onShow.
        if (options.isAutoLoad() && autoLoad) {
            this.loaded = true;
            jsBridge.initialize();
            this.webView.loadUrl(homeUrl);
        }
    }

    @Override
    public void onTitleChanged(String title) {}

    @Override
    public void onVisibilityChanged(boolean visible) {}

    @Override
    public void openUrl(final String url) {
        // Links with the market: scheme go to the system as a VIEW intent through
        // IntentDispatcher. Any other URL is handed to UrlOpener with false and run immediately.
        if (url.startsWith("market://")) {
            DependencyManager.resolve(IntentDispatcher.class)
                          .dispatch(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        else {
            new UrlOpener(url, false).run();
        }
    }

    @Override
    protected boolean shouldShowClose() {
        return true;
    }

    @Override
    public void onShow() {
        loadHome();
    }

    @Override
    public void loadUrlOnUi(final String url) {
        // The page's native bridges stay with the home page's own site: another site opens outside.
        Uri home = Uri.parse(homeUrl);
        Uri target = Uri.parse(url);
        // A target that differs only in path loads here. A different scheme, host or port goes to
        // openUrl instead, since the authority includes the port.
        if (!TextUtils.equals(home.getScheme(), target.getScheme())
                || !TextUtils.equals(home.getAuthority(), target.getAuthority())) {
            openUrl(url);
            return;
        }
        // Compares the current thread with the main looper's thread. Off that thread, the load is
        // posted to the WebView as a WebLoadRunnable.
        if (webView.getContext().getMainLooper().getThread() == Thread.currentThread()) {
            // we are on the main UI thread
            webView.loadUrl(url);
        }
        else {
            webView.post(new WebLoadRunnable(this, url));
        }
    }
    

    @Override
    protected void onHide() {

    }

    @Override
    public void bindButtons() {
    }

    public void loadHome() {
        // Loads the home page at most once per screen, so later onShow calls keep the current
        // page.
        if (!this.loaded) {
            this.loaded = true;
            jsBridge.initialize();
            this.webView.loadUrl(this.homeUrl);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // webView is assigned only in attach, so a screen destroyed before attach skips this step.
        if (this.webView != null) {
            this.webView.destroy();
        }
    }

    @Override
    public void onPageReady() {
    }

    @Override
    public PageSize getMaxSize() {
        // Each size query builds a new wrapper around the current WebView.
        return new PageSize(webView);
    }

    @Override
    public void setOrientation(boolean landscape, int width) {
    }

    @Override
    public ViewSize getPageSize() {
        return new ViewSize(webView);
    }

    @Override
    public ViewSize getViewSize() {
        return new ViewSize(webView);
    }

    @Override
    public PageSize getScreenSize() {
        return new PageSize(webView);
    }

    @Override
    public void onReset() {
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
