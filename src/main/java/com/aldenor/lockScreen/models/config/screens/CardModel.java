/*
 * Wraps the entry's "card" object in a FeedItem. A missing card is built from an empty object, so
 * its getters return empty strings.
 */
package com.aldenor.lockScreen.models.config.screens;

import com.aldenor.lockScreen.models.feed.FeedItem;

import org.json.JSONObject;

/**
 * A card page: the settings entry's "card".
 */
public class CardModel extends ScreenModel {
    private final FeedItem card;

    public CardModel(JSONObject json) {
        super(json);
        JSONObject card = json.optJSONObject("card");
        this.card = new FeedItem(card != null ? card : new JSONObject());
    }

    public FeedItem getCard() {
        return card;
    }
}
