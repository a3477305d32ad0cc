/*
 * Declares no methods; DefaultFeedDataSource implements it.
 */
package com.aldenor.lockScreen.data;

public interface FeedDataSource {
}
