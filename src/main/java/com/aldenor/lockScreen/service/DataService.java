/*
 * A ShellService subclass that adds nothing, so all its behavior is inherited.
 */
package com.aldenor.lockScreen.service;

import com.aldenor.shell.ShellService;

public class DataService extends ShellService {
}
