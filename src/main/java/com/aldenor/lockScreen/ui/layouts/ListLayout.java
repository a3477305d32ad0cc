/*
 * Each createView call makes a new ListView and keeps it for getListView, which returns null
 * before the first call.
 */
package com.aldenor.lockScreen.ui.layouts;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

/**
 * A page that is one list.
 */
public class ListLayout {

    private ListView listView;

    public View createView(Context context) {
        listView = new ListView(context);
        return listView;
    }

    public ListView getListView() {
        return listView;
    }
}
