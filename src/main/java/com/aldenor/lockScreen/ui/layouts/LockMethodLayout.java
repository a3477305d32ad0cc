package com.aldenor.lockScreen.ui.layouts;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * The lock method page: a slider row (id 5000, button 5002) and a pattern row (id 5001, button
 * 5003).
 */
public class LockMethodLayout {

    private LinearLayout root;

    private void addRow(int rowId, int buttonId, String label) {
        LinearLayout row = new LinearLayout(root.getContext());
        row.setId(rowId);
        RadioButton button = new RadioButton(root.getContext());
        button.setId(buttonId);
        button.setText(label);
        // The row takes the tap; the button only shows the choice.
        button.setClickable(false);
        row.addView(button);
        root.addView(row);
    }

    public View createView(Activity activity) {
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        addRow(5000, 5002, "Slider");
        addRow(5001, 5003, "Pattern");
        return root;
    }

    public View getRoot() {
        return root;
    }
}
