package com.aldenor.lockScreen.telephony;

import android.telephony.PhoneStateListener;

/** Listens to phone calls. */
public class PhoneCallListener extends PhoneStateListener {
}
