package com.aldenor.infra.utils.bitmaps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapUtils {
    /** Draws the drawable into a new bitmap of the given size. */
    public static Bitmap fromDrawable(Drawable drawable, int width, int height, boolean filter) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.setFilterBitmap(filter);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
