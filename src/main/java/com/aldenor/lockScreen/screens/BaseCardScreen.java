package com.aldenor.lockScreen.screens;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.ui.ScreenView;
import com.aldenor.lockScreen.models.LockScreenModel;
import com.aldenor.lockScreen.models.config.screens.CardModel;
import com.aldenor.lockScreen.models.config.screens.ScreenModel;
import com.aldenor.lockScreen.models.feed.FeedItem;
import com.aldenor.lockScreen.ui.cards.CardItem;
import com.aldenor.lockScreen.ui.cards.CardLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A page of cards, each showing one feed item.
 */
public abstract class BaseCardScreen extends BaseScreen<CardModel, CardLayout> {
    protected final List<CardItem> items = new ArrayList<CardItem>();
    protected final Set<String> loadedIds = new HashSet<String>();

    public BaseCardScreen(CardModel model) {
        attachModel(model);
    }

    @Override
    public ScreenView getView() {
        if (view == null) {
            view = new CardLayout();
        }
        return view;
    }

    @Override
    protected boolean shouldShowClose() {
        return false;
    }

    @Override
    protected void onHide() {
    }

    protected CardItem createItem(FeedItem card) {
        return new CardItem(card);
    }

    /** Sets up a new card before it is shown. */
    protected void configure(CardItem item) {
    }

    /** Shows the feed item of that id. */
    protected abstract void loadItem(String id);

    /** The card of that id among the card pages of the lock screen, or null. */
    protected FeedItem getFeedItem(String id) {
        for (ScreenModel screen : DependencyManager.resolve(LockScreenModel.class).getScreens()) {
            if (screen instanceof CardModel && id.equals(((CardModel) screen).getCard().getId())) {
                return ((CardModel) screen).getCard();
            }
        }
        return null;
    }

    /** Records the item as loaded and shows it as a new card. */
    protected void addFeedItem(FeedItem feedItem) {
        loadedIds.add(feedItem.getId());
        CardItem item = createItem(feedItem);
        items.add(item);
        configure(item);
        view.getContainer().addView(item.getLayout().getRoot());
    }
}
