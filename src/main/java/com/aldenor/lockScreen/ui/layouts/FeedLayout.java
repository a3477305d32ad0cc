package com.aldenor.lockScreen.ui.layouts;

/**
 * The feed list page, one list like ListLayout.
 */
public class FeedLayout extends ListLayout {
}
