/*
 * A ShellService subclass with no members; ServiceStarter's intent names this class.
 */
package com.aldenor.lockScreen.service;

import com.aldenor.shell.ShellService;

public class HomeBaseService extends ShellService {
}
