package com.aldenor.lockScreen.models;

import com.aldenor.lockScreen.models.config.screens.ScreenModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen models that the lock screen shows, one page each, in order.
 */
public class LockScreenModel {
    private List<ScreenModel> screens = new ArrayList<ScreenModel>();

    public synchronized List<ScreenModel> getScreens() {
        return new ArrayList<ScreenModel>(screens);
    }

    public synchronized void setScreens(List<ScreenModel> screens) {
        this.screens = new ArrayList<ScreenModel>(screens);
    }
}
