/*
 * Builds one card's views from a feed item with the context from ContextProvider: a white vertical
 * column holding a bold title, gray text and an image. The image is requested from ImageLoader
 * only when the item's image string is not empty by StringUtils, so otherwise the ImageView stays
 * blank. Layout owns the views, and Header groups the two texts; callers reach them through
 * getLayout.
 */
package com.aldenor.lockScreen.ui.cards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.images.ImageLoader;
import com.aldenor.infra.utils.display.DisplayUtils;
import com.aldenor.infra.utils.text.StringUtils;
import com.aldenor.lockScreen.models.feed.FeedItem;

/**
 * One card: a header with the feed item's title and text above its image.
 */
public class CardItem {
    private final Layout layout;

    public CardItem(FeedItem item) {
        layout = new Layout(DependencyManager.resolve(ContextProvider.class).getContext());
        layout.header.title.setText(item.getTitle());
        layout.header.subtitle.setText(item.getText());
        // Items without an image keep an empty ImageView rather than starting a load.
        if (!StringUtils.isEmpty(item.getImage())) {
            ImageLoader.getInstance().newRequest().setUrl(item.getImage()).setImageView(layout.image).load();
        }
    }

    public Layout getLayout() {
        return layout;
    }

    /** The card's views. */
    public static class Layout {
        private final LinearLayout root;
        private final Header header;
        private final ImageView image;

        Layout(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            // 8 dp is converted to pixels so the padding scales with screen density.
            int padding = DisplayUtils.dpToPx(8);
            root.setPadding(padding, padding, padding, padding);
            header = new Header(context);
            // Header is not a view itself; its two TextViews are added straight into the column.
            root.addView(header.title);
            root.addView(header.subtitle);
            image = new ImageView(context);
            // adjustViewBounds makes the image's height follow its aspect ratio at full width.
            image.setAdjustViewBounds(true);
            root.addView(image);
        }

        public ViewGroup getRoot() {
            return root;
        }

        public Header getHeader() {
            return header;
        }
    }

    /** The card's title and subtitle. */
    public static class Header {
        private final TextView title;
        private final TextView subtitle;

        /**
         * Only creates and styles the texts; Layout decides where they go.
         */
        Header(Context context) {
            title = new TextView(context);
            title.setTextColor(Color.BLACK);
            title.setTextSize(18);
            title.setTypeface(null, Typeface.BOLD);
            subtitle = new TextView(context);
            subtitle.setTextColor(Color.DKGRAY);
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getSubtitle() {
            return subtitle;
        }
    }
}
