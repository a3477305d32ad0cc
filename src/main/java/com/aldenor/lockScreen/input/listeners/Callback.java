package com.aldenor.lockScreen.input.listeners;

/**
 * Receives the result of an asynchronous request.
 */
public interface Callback<T> {
    void onResult(T result);
}
