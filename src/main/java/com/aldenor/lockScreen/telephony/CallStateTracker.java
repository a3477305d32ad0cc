/*
 * A class with no fields or methods beyond the default constructor.
 */
package com.aldenor.lockScreen.telephony;

public class CallStateTracker {
}
