package com.aldenor.lockScreen.query;

import android.webkit.JavascriptInterface;

import com.aldenor.lockScreen.actions.SearchAction;
import com.aldenor.Ioc.DependencyManager;
import com.aldenor.lockScreen.actions.LockedActionRunner;

/**
 * The "UserQueryAPI" object through which a page runs a web search.
 */
public class UserQueryApi {
    @JavascriptInterface
    public void search(String term) {
        DependencyManager.resolve(LockedActionRunner.class).run(new SearchAction(term), null);
    }
}
