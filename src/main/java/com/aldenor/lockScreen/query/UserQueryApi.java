package com.aldenor.lockScreen.query;

import android.webkit.JavascriptInterface;

import com.aldenor.lockScreen.actions.SearchAction;
import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.ui.UiThreadRunner;
import com.aldenor.lockScreen.actions.LockedActionRunner;

/**
 * The "UserQueryAPI" object through which a page runs a web search.
 */
public class UserQueryApi {
    @JavascriptInterface
    public void search(final String term) {
        // A page calls this on its own JavaScript thread; the lock pattern needs the UI thread.
        UiThreadRunner.getInstance().post(new Runnable() {
            @Override
            public void run() {
                DependencyManager.resolve(LockedActionRunner.class).run(new SearchAction(term), null);
            }
        });
    }
}
