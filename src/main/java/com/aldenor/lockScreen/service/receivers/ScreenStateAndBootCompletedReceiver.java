/*
 * A ShellReceiver subclass with no members; MainServiceController registers it for screen off.
 */
package com.aldenor.lockScreen.service.receivers;

import com.aldenor.shell.ShellReceiver;

public class ScreenStateAndBootCompletedReceiver extends ShellReceiver {
}
