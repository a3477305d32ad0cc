/*
 * Activity with no code of its own; all its behaviour comes from ShellActivity.
 */
package com.aldenor.lockScreen.activities;

import com.aldenor.shell.ShellActivity;

public class MainActivity extends ShellActivity {
}
