package com.aldenor.lockScreen.managers;

/** The notice manager. */
public class NoticeManager {
}
