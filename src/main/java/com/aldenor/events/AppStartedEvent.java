package com.aldenor.events;

/** Reported when the app starts. */
public class AppStartedEvent {
}
