/*
 * Shows a single card taken from the model. attach builds one CardItem, records it in the
 * inherited items list, configures it and puts its root into the CardLayout container. configure
 * strips down the card header, and loadItem adds a feed item only for a new, known id.
 */
package com.aldenor.lockScreen.screens;

import android.content.Context;
import android.view.View;

import com.aldenor.lockScreen.models.config.screens.CardModel;
import com.aldenor.lockScreen.models.feed.FeedItem;
import com.aldenor.lockScreen.ui.cards.CardItem;
import com.aldenor.lockScreen.ui.cards.CardLayout;

public class CardScreen extends BaseCardScreen {
    public CardScreen(CardModel model) {
        super(model);
        this.model = model;
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
        CardItem item = createItem(((CardModel) model).getCard());
        items.add(item);
        configure(item);
        ((CardLayout) view).getContainer().addView(item.getLayout().getRoot());
    }

    @Override
    protected void configure(CardItem item) {
        // The base setup runs first so the header changes below override it, including clearing
        // any title click listener it set.
        super.configure(item);
        item.getLayout().getHeader().getTitle().setVisibility(View.GONE);
        item.getLayout().getHeader().getSubtitle().setVisibility(View.GONE);
        item.getLayout().getHeader().getTitle().setOnClickListener(null);
    }

    @Override
    protected synchronized void loadItem(String id) {
        // Ids already in loadedIds are ignored, as are ids for which getFeedItem returns no item,
        // so neither reaches addFeedItem.
        if (loadedIds.contains(id)) {
            return;
        }

        FeedItem feedItem = getFeedItem(id);
        if (feedItem == null) {
            return;
        }
        addFeedItem(feedItem);
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
