/*
 * createView builds a vertical column: a Switch for the lock screen, then six text rows in a fixed
 * order. Each row is wrapped in an Item and kept in a field for its getter. All getters return
 * null until createView runs, and each later call replaces every view.
 */
package com.aldenor.lockScreen.ui.layouts;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * The main settings page: the lock screen switch and one row per settings section.
 */
public class SettingsLayout {

    /** One row of the page. */
    public static class Item {
        private final View view;

        Item(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }

    private LinearLayout root;
    /**
     * Typed as CompoundButton, so callers see only the checked-state API of the Switch.
     */
    private CompoundButton lockToggle;
    private Item feedsItem;
    private Item lockItem;
    private Item feedListItem;
    private Item advancedItem;
    private Item moreItem;
    private Item aboutItem;

    /**
     * Needs root to exist, so it is called only from createView after root is built.
     */
    private Item addItem(String label) {
        TextView row = new TextView(root.getContext());
        row.setText(label);
        // The 32 px padding matches the switch row.
        row.setPadding(32, 32, 32, 32);
        root.addView(row);
        return new Item(row);
    }

    public View createView(Activity activity) {
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        lockToggle = new Switch(activity);
        lockToggle.setText("Enable lock screen");
        lockToggle.setPadding(32, 32, 32, 32);
        root.addView(lockToggle);
        feedsItem = addItem("Feeds");
        lockItem = addItem("Lock method");
        feedListItem = addItem("Feed list");
        advancedItem = addItem("Advanced");
        moreItem = addItem("More");
        aboutItem = addItem("About");
        return root;
    }

    public CompoundButton getLockToggle() {
        return lockToggle;
    }

    public Item getFeedsItem() {
        return feedsItem;
    }

    public Item getLockItem() {
        return lockItem;
    }

    public Item getFeedListItem() {
        return feedListItem;
    }

    public Item getAdvancedItem() {
        return advancedItem;
    }

    public Item getMoreItem() {
        return moreItem;
    }

    public Item getAboutItem() {
        return aboutItem;
    }
}
