package com.aldenor.lockScreen.ui.layouts.header;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.images.ImageTarget;
import com.aldenor.infra.ui.ScreenView;
import com.aldenor.infra.utils.display.DisplayUtils;

/**
 * A header page: a coloured panel with logo, title, description and a link row (hidden until a
 * link is shown), above a picture that fills the rest.
 */
public class HeaderLayout implements ScreenView {
    private final LinearLayout root;
    private final LinearLayout panel;
    private final ImageView logo;
    private final TextView title;
    private final TextView description;
    private final TextView link;
    private final TargetImageView image;

    public HeaderLayout() {
        Context context = DependencyManager.resolve(ContextProvider.class).getContext();
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int padding = DisplayUtils.dpToPx(12);
        panel.setPadding(padding, padding, padding, padding);
        panel.setBackgroundColor(Color.argb(190, 0, 0, 0));
        root.addView(panel);
        logo = new ImageView(context);
        panel.addView(logo, new LinearLayout.LayoutParams(DisplayUtils.dpToPx(48), DisplayUtils.dpToPx(48)));
        title = addText(context, 22);
        description = addText(context, 16);
        link = addText(context, 14);
        link.setVisibility(View.GONE);
        image = new TargetImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    private TextView addText(Context context, int size) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(size);
        panel.addView(text);
        return text;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getDescription() {
        return description;
    }

    public ImageView getLogo() {
        return logo;
    }

    public TargetImageView getImage() {
        return image;
    }

    /** Colours the panel behind the texts. */
    public void setBackgroundColor(int color) {
        panel.setBackgroundColor(color);
    }

    /** Lays the page out again; the link row shows only when it holds a link. */
    public void refreshState() {
        link.setVisibility(link.length() == 0 ? View.GONE : View.VISIBLE);
        root.requestLayout();
    }

    /** Shows the URL in the link row; a clickable one opens on a tap. */
    public void showLink(String url, boolean clickable) {
        link.setAutoLinkMask(clickable ? Linkify.WEB_URLS : 0);
        link.setText(url);
        link.setVisibility(View.VISIBLE);
    }

    @Override
    public ViewGroup getRootView() {
        return root;
    }

    /** The header's picture; an image request can draw into it. */
    public static class TargetImageView extends ImageView implements ImageTarget {

        public TargetImageView(Context context) {
            super(context);
        }

        @Override
        public void setImage(Bitmap bitmap) {
            setImageBitmap(bitmap);
        }
    }
}
