package com.aldenor.lockScreen.service;

/** Connects to services. */
public interface ServiceConnector {
}
