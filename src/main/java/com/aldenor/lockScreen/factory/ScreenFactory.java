/*
 * Maps each ScreenModel that DefaultModelFactory produces to the page class that displays it. A
 * null model, or a subclass not tested here, gets an EmptyScreen. The checks run from specific
 * subclasses down to the plain ScreenModel.
 */
package com.aldenor.lockScreen.factory;

import com.aldenor.lockScreen.models.config.screens.CardModel;
import com.aldenor.lockScreen.models.config.screens.CompositeModel;
import com.aldenor.lockScreen.models.config.screens.CouponModel;
import com.aldenor.lockScreen.models.config.screens.HeaderModel;
import com.aldenor.lockScreen.models.config.screens.ScreenModel;
import com.aldenor.lockScreen.models.config.screens.WebModel;
import com.aldenor.lockScreen.models.config.screens.WidgetModel;
import com.aldenor.lockScreen.screens.BannerScreen;
import com.aldenor.lockScreen.screens.BaseScreen;
import com.aldenor.lockScreen.screens.CardScreen;
import com.aldenor.lockScreen.screens.CompositeScreen;
import com.aldenor.lockScreen.screens.CouponScreen;
import com.aldenor.lockScreen.screens.EmptyScreen;
import com.aldenor.lockScreen.screens.HeaderScreen;
import com.aldenor.lockScreen.screens.SearchHeaderScreen;
import com.aldenor.lockScreen.screens.WebScreen;
import com.aldenor.lockScreen.screens.WidgetScreen;

/**
 * Makes the page that shows a screen model, by the model's class; an empty page for none.
 */
public class ScreenFactory {

    /**
     * A null model fails every instanceof test and falls through to EmptyScreen.
     */
    public BaseScreen create(ScreenModel model) {
        if (model instanceof WebModel) {
            return new WebScreen((WebModel) model);
        }
        if (model instanceof CouponModel) {
            return new CouponScreen((CouponModel) model);
        }
        if (model instanceof CompositeModel) {
            return new CompositeScreen((CompositeModel) model);
        }
        if (model instanceof HeaderModel) {
            HeaderModel header = (HeaderModel) model;
            // HeaderModel sets isSearch from its "type", so a "searchHeader" entry gets
            // SearchHeaderScreen and a "header" entry gets HeaderScreen.
            return header.isSearch() ? new SearchHeaderScreen(header) : new HeaderScreen(header);
        }
        if (model instanceof CardModel) {
            return new CardScreen((CardModel) model);
        }
        if (model instanceof WidgetModel) {
            return new WidgetScreen((WidgetModel) model);
        }
        // a banner entry is a plain ScreenModel
        if (model != null && model.getClass() == ScreenModel.class) {
            // The exact-class test means only a plain ScreenModel becomes a banner; subclasses
            // never reach this branch as one.
            return new BannerScreen();
        }
        // Also reached by any ScreenModel subclass that none of the tests above names.
        return new EmptyScreen();
    }
}
