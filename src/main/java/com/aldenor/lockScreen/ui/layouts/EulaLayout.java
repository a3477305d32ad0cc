/*
 * Builds the terms screen as a centered, white vertical column. Both buttons report to one
 * EulaListener: Accept passes true and Decline passes false.
 */
package com.aldenor.lockScreen.ui.layouts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The terms screen: the app's icon and name, the terms, and Accept and Decline buttons. */
public class EulaLayout extends LinearLayout {
    public EulaLayout(Context context, EulaListener listener, String appName, Bitmap icon) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        ImageView iconView = new ImageView(context);
        iconView.setImageBitmap(icon);
        addView(iconView);
        // The order of addView calls is the on-screen order: icon, name, terms text, Accept,
        // Decline.
        addView(text(context, appName, 22));
        addView(text(context, "By tapping Accept you agree to the terms of use.", 16));
        addView(button(context, "Accept", listener, true));
        addView(button(context, "Decline", listener, false));
    }

    /**
     * setTextSize with a float takes scaled pixels, so 22 and 16 follow the user's font scale.
     */
    private static TextView text(Context context, String text, float size) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * accepted is captured per button, so a single listener can tell which button was tapped.
     */
    private static Button button(Context context, String text, final EulaListener listener, final boolean accepted) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTermsAnswered(accepted);
            }
        });
        return button;
    }
}
