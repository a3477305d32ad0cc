/*
 * Declares no fields or methods.
 */
package com.aldenor.lockScreen.scheduling;

public class LockScreenScheduler {
}
