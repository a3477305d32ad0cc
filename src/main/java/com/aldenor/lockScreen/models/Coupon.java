package com.aldenor.lockScreen.models;

import org.json.JSONObject;

/**
 * A coupon that a coupon page shows; its link opens the offer.
 */
public class Coupon {
    public final String name;
    public final String title;
    public final String description;
    public final String image;
    public final String link;

    public Coupon(JSONObject json) {
        name = json.optString("name");
        title = json.optString("title");
        description = json.optString("description");
        image = json.optString("image");
        link = json.optString("link");
    }
}
