/*
 * A PhoneStateListener subclass that overrides nothing, so every callback keeps the base behavior.
 */
package com.aldenor.lockScreen.telephony;

import android.telephony.PhoneStateListener;

public class CallStateListener extends PhoneStateListener {
}
