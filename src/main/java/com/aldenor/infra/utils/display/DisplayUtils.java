package com.aldenor.infra.utils.display;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Converts sizes for the screen the app runs on; sizes given for a 320 x 480 pixel design are scaled
 * to the screen.
 */
public class DisplayUtils {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * metrics().density);
    }

    public static int scaleWidth(float px) {
        return Math.round(px * Math.min(metrics().widthPixels, metrics().heightPixels) / 320f);
    }

    public static int scaleHeight(float px) {
        return Math.round(px * Math.max(metrics().widthPixels, metrics().heightPixels) / 480f);
    }
}
