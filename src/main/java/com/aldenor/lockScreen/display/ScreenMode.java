package com.aldenor.lockScreen.display;

import com.aldenor.infra.utils.DeviceInfo;
import com.aldenor.infra.utils.display.DisplayUtils;

/**
 * How much room the lock screen has.
 */
public class ScreenMode {

    /** True on a short screen: less than 480 dp of content height. */
    public static boolean isCompact() {
        return DeviceInfo.getContentHeight() < DisplayUtils.dpToPx(480);
    }
}
