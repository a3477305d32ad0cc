/*
 * Extends ShellReceiver and adds no members of its own.
 */
package com.aldenor.lockScreen.receivers;

import com.aldenor.shell.ShellReceiver;

public class ReferralReciever extends ShellReceiver {
}
