package com.aldenor.utils;

import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Text helpers for views.
 */
public class TextViewUtils {

    /** Shrinks the view's text size until the text fits its width; a view not laid out is left alone. */
    public static void fitText(TextView view, String text) {
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        if (width <= 0) {
            return;
        }
        TextPaint paint = new TextPaint(view.getPaint());
        float size = view.getTextSize();
        while (size > 1 && paint.measureText(text) > width) {
            paint.setTextSize(--size);
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
