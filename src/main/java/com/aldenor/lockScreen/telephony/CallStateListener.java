package com.aldenor.lockScreen.telephony;

import android.telephony.PhoneStateListener;

/** Listens to call state changes. */
public class CallStateListener extends PhoneStateListener {
}
