package com.aldenor.infra.context;

import android.content.Context;

/**
 * Holds the application context for code that has none of its own.
 */
public class ContextProvider {
    private final Context context;

    public ContextProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }
}
