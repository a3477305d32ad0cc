/*
 * Implements FeedDataSource and adds no members of its own.
 */
package com.aldenor.lockScreen.data;

public class DefaultFeedDataSource implements FeedDataSource {
}
