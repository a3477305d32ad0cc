/*
 * Declares no fields or methods.
 */
package com.aldenor.lockScreen.managers;

public class OverlayManager {
}
