/*
 * A PhoneStateListener subclass with no overrides, so every callback keeps the base behavior.
 */
package com.aldenor.lockScreen.telephony;

import android.telephony.PhoneStateListener;

public class PhoneCallListener extends PhoneStateListener {
}
