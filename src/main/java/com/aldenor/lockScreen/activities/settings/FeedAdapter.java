/*
 * Adapts a FeedEntry list to list rows. The list is kept in its own field and none of it goes to
 * the superclass, so getCount, getItem and getView all read the field. getView builds a
 * FeedRowLayout only when no recycled view is given, keeps its views in a FeedViewHolder tag, then
 * sets the title, fitted text, icon and a fresh click listener for the feed at that position.
 */
package com.aldenor.lockScreen.activities.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.aldenor.infra.utils.feeds.FeedEntry;
import com.aldenor.lockScreen.ui.layouts.FeedRowLayout;
import com.aldenor.utils.TextViewUtils;

import java.util.List;

public class FeedAdapter extends ArrayAdapter {

    private LayoutInflater inflater;
    /**
     * The list passed in, kept as the same reference; the constructor makes no copy.
     */
    List<FeedEntry> feeds;
    final FeedListController owner;

    /**
     * textViewResourceId goes to super, but rows come from getView and not from that resource.
     */
    public FeedAdapter(FeedListController owner, Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId);
        this.owner = owner;
        feeds = objects;
        inflater = LayoutInflater.from(context);
    }

    public FeedEntry getFeed(int position) {
        // A null list gives null; an index out of range throws from List.get.
        return feeds != null ? feeds.get(position) : null;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows, so getView is not asked for any.
        return feeds != null ? feeds.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getFeed(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedViewHolder feedViewHolder;

        // A new row is built only when the list has no view to recycle.
        if (convertView == null) {
            Context context = owner.activity.getBaseContext();
            FeedRowLayout feed = new FeedRowLayout(context);
            feed.build();

            convertView = feed.getRoot();
            feedViewHolder = new FeedViewHolder(this);
            feedViewHolder.root = null;
            feedViewHolder.imageView = feed.getImageView();
            feedViewHolder.thumbView = feed.getThumbView();
            feedViewHolder.titleView = feed.getTitleView();
            feedViewHolder.actionButton = feed.getActionButton();

            // The holder is stored as the tag so a recycled row reuses these lookups.
            convertView.setTag(feedViewHolder);
        } else {
            feedViewHolder = (FeedViewHolder) convertView.getTag();
        }
        FeedEntry feed = feeds.get(position);
        feedViewHolder.titleView.setText(feed.getName());
        // Runs after setText with the same name so the title fits its view.
        TextViewUtils.fitText(feedViewHolder.titleView, feed.getName());

        if (feedViewHolder.root != null) {
            feedViewHolder.root.setVisibility(View.GONE);
        }
        feedViewHolder.thumbView.setImageDrawable(feed.getIcon());

        // A new listener on every bind, so a recycled row's button acts on its current feed and
        // not the one it showed before.
        feedViewHolder.actionButton.setOnClickListener(new FeedClickListener(this, feed));

        return convertView;
    }


}
