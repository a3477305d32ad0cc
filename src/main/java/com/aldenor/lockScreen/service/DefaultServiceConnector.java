package com.aldenor.lockScreen.service;

/** The default service connector. */
public class DefaultServiceConnector implements ServiceConnector {
}
