/*
 * Holds the views of one feed row so that FeedAdapter.getView can rebind a recycled row without
 * looking them up again; it is stored as the row view's tag.
 */
package com.aldenor.lockScreen.activities.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class FeedViewHolder {
    final FeedAdapter adapter;
    View root;
    TextView titleView;
    ImageView thumbView;
    ImageView imageView;
    Button actionButton;

    FeedViewHolder(FeedAdapter adapter) {
        this.adapter = adapter;
    }
}
