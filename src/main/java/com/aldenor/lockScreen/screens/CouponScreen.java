/*
 * Shows one coupon from a CouponModel in a HeaderLayout. attach fills the title, description and
 * image from the coupon, then sets a translucent background, the coupon logo and one of five
 * rotating background resources. bindButtons registers for event 10, whose arrival refreshes the
 * layout state, and destroy unregisters it. When the coupon has a link, onShow either opens it or
 * shows it in the layout, depending on the stored config. It then runs onHide, which logs a "Post
 * click" analytics event and posts a CouponClickEvent.
 */
package com.aldenor.lockScreen.screens;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.events.CouponClickEvent;
import com.aldenor.flurry.android.FlurryAgent;
import com.aldenor.infra.events.bus.EventBus;
import com.aldenor.infra.images.ImageLoader;
import com.aldenor.infra.messaging.EventManager;
import com.aldenor.infra.navigation.OpenLinkAction;
import com.aldenor.infra.ui.ScreenView;
import com.aldenor.infra.utils.DeviceInfo;
import com.aldenor.infra.utils.EventReceiver;
import com.aldenor.infra.utils.text.StringUtils;
import com.aldenor.lockScreen.actions.ActionDispatcher;
import com.aldenor.lockScreen.config.ImageKeys;
import com.aldenor.lockScreen.models.Coupon;
import com.aldenor.lockScreen.models.config.Config;
import com.aldenor.lockScreen.models.config.ModelStore;
import com.aldenor.lockScreen.models.config.screens.CouponModel;
import com.aldenor.lockScreen.ui.layouts.header.HeaderLayout;

import java.util.HashMap;
import java.util.Map;

public class CouponScreen extends BaseScreen implements EventReceiver {
    /**
     * Static, so the background rotation carries on across all CouponScreen instances instead of
     * restarting for each screen.
     */
    private static int clickCount = 0;

    public CouponScreen(CouponModel model) {
        attachModel(model);
    }

    @Override
    public ScreenView getView() {
        return getLayout();
    }

    /**
     * Every event id this receiver is registered for (here only 10, from bindButtons) just
     * refreshes the layout state; the bundle is ignored.
     */
    @Override
    public void onEvent(int eventId, Bundle data) {
        ((HeaderLayout) view).refreshState();
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
        // populate runs before the background and images are set. It casts view, so the
        // HeaderLayout must already exist through getLayout.
        populate();
        ((HeaderLayout) view).setBackgroundColor(Color.argb(190, 0, 162, 221));

        ImageLoader.getInstance().loadResource(ImageKeys.COUPON_LOGO).setImageView(((HeaderLayout) view).getLogo()).load();

        // Cycles through 1 to 5. With clickCount at 7 the index is 7 % 5 + 1 = 3, so the resource
        // is "coupons3", and clickCount becomes 8.
        int bgIndex = clickCount++ % 5 + 1;
        ImageLoader.getInstance().loadResource("coupons" + bgIndex).setImageView(((HeaderLayout) view).getRootView()).setAllowUpscaling(true).load();
    }

    @Override
    protected boolean shouldShowClose() {
        return true;
    }

    @Override
    public void onShow() {
        // A coupon with an empty link does nothing on show, and onHide is not run.
        if (!StringUtils.isEmpty(((CouponModel) model).getCoupon().link)) {
            ModelStore store = DependencyManager.resolve(ModelStore.class);

            // The config is looked up by the model's id, and its enabled flag chooses between
            // opening the page and showing the link inside the layout.
            Config config = store.getById(((CouponModel) model).getId());
            // display the webpage
            if (config.isEnabled()) {
                openLink(((CouponModel) model).getCoupon().link);
            } else { // show the "link" in the feedView
                ((HeaderLayout) view).showLink(((CouponModel) model).getCoupon().link, false);

            }
            // Run here so that the analytics event and CouponClickEvent follow each show that has
            // a link.
            onHide();
        }

    }

    private void openLink(String url) {
        // The open goes through the shared ActionDispatcher, with null as the second argument.
        DependencyManager.resolve(ActionDispatcher.class).dispatch(new OpenLinkAction(url), null);
    }

    @Override
    protected void onHide() {
        // send flurry post click event.
        Map<String, String> flurryParams = new HashMap<String, String>();
        // The link and the model id are the parameters of the logged event.
        flurryParams.put("link", ((CouponModel) model).getCoupon().link);
        flurryParams.put("id", ((CouponModel) model).getId());
        FlurryAgent.logEvent("Post click", flurryParams);

        String name = ((CouponModel) model).getCoupon().name;
        EventBus.getInstance().post(new CouponClickEvent(name));
    }


    @Override
    public void bindButtons() {
        // Replaces the base binding entirely: the event registration is the only thing done here.
        DependencyManager.resolve(EventManager.class).register(this, 10);
    }

    public HeaderLayout getLayout() {
        if (view == null) {
            view = new HeaderLayout();

        }

        return (HeaderLayout) view;
    }

    @Override
    public void destroy() {
        // Unregisters the same id 10 that bindButtons registered.
        super.destroy();
        DependencyManager.resolve(EventManager.class).unregister(this, 10);
    }

    /**
     * Title and description are parsed as HTML, so tags in the coupon text show as styled text;
     * the image is fetched by its URL.
     */
    public void populate() {
        Coupon coupon = ((CouponModel) model).getCoupon();
        ((HeaderLayout) view).getTitle().setText(Html.fromHtml(coupon.title));
        showText(coupon);
        loadImage(coupon);
    }

    private void showText(Coupon coupon) {
        Spanned details = Html.fromHtml(coupon.description);
        ((HeaderLayout) view).getDescription().setText(details);
    }


    /**
     * Sized like the banner, short side by content height with upscaling allowed. The request is
     * prepared from the URL before its target view is set.
     */
    private void loadImage(Coupon coupon) {
        ImageLoader.getInstance().newRequest()
                .setWidth(DeviceInfo.getShortSide())
                .setHeight(DeviceInfo.getContentHeight())
                .setUrl(coupon.image)
                .prepare()
                .setTarget(((HeaderLayout) view).getImage())
                .setAllowUpscaling(true)
                .load();

    }

}
