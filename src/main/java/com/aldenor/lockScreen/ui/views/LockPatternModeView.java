/*
 * Shows nine numbered buttons in a three-column grid and a Cancel button, and checks the tapped
 * digits against the LOCK_PATTERN preference. Taps build up in a buffer. Once the buffer is as
 * long as the pattern's decimal text, it is compared and cleared, and on a match every
 * UnlockListener is called. Cancel clears the buffer and calls every CancelListener.
 */
package com.aldenor.lockScreen.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.lockScreen.input.listeners.CancelListener;
import com.aldenor.lockScreen.input.listeners.UnlockListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A 3x3 grid of dots (tagged 1 to 9) and a Cancel button. When the tapped digits equal the stored
 * LOCK_PATTERN (an int such as 1235, the default) its UnlockListeners are told; a wrong sequence of
 * that length starts over.
 */
public class LockPatternModeView extends LinearLayout implements View.OnClickListener {
    private final CopyOnWriteArrayList<UnlockListener> unlockListeners = new CopyOnWriteArrayList<UnlockListener>();
    private final CopyOnWriteArrayList<CancelListener> cancelListeners = new CopyOnWriteArrayList<CancelListener>();
    /**
     * Between taps this always holds fewer digits than the pattern, because it is cleared as soon
     * as it reaches that length.
     */
    private final StringBuilder entered = new StringBuilder();

    public LockPatternModeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        // A clickable view consumes touches that land between its buttons, so they do not reach
        // views stacked beneath it.
        setClickable(true);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(3);
        for (int digit = 1; digit <= 9; digit++) {
            Button dot = new Button(context);
            dot.setText(String.valueOf(digit));
            // onClick uses the Integer tag to tell a digit from Cancel, whose tag is a String.
            dot.setTag(digit);
            dot.setOnClickListener(this);
            grid.addView(dot);
        }
        addView(grid);
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        cancel.setTag("cancel");
        cancel.setOnClickListener(this);
        addView(cancel);
    }

    public void addListener(UnlockListener listener) {
        // addIfAbsent keeps one registration per listener, so a listener added twice is still
        // notified only once.
        unlockListeners.addIfAbsent(listener);
    }

    public void removeListener(UnlockListener listener) {
        unlockListeners.remove(listener);
    }

    public void addListener(CancelListener listener) {
        cancelListeners.addIfAbsent(listener);
    }

    public void removeListener(CancelListener listener) {
        cancelListeners.remove(listener);
    }

    @Override
    public void onClick(View v) {
        if (!(v.getTag() instanceof Integer)) {
            entered.setLength(0);
            for (CancelListener listener : cancelListeners) {
                listener.onCancelled();
            }
            return;
        }
        entered.append(v.getTag());
        // The pattern is read on every tap, so a changed preference applies to the next digit.
        // Example with 1235: taps 1,2,3,5 build 1235 and unlock; taps 1,2,3,4 reach four digits,
        // fail to match, and the buffer clears.
        String pattern = String.valueOf(DependencyManager.resolve(PreferenceStore.class).get("LOCK_PATTERN", 1235));
        if (entered.length() >= pattern.length()) {
            boolean unlocked = pattern.contentEquals(entered);
            entered.setLength(0);
            if (unlocked) {
                // The list iterates a snapshot, so listeners may remove themselves.
                for (UnlockListener listener : unlockListeners) {
                    listener.onUnlocked();
                }
            }
        }
    }
}
