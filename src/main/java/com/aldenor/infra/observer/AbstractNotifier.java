package com.aldenor.infra.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps listeners and notifies each of them; subclasses say how one listener is notified.
 */
public abstract class AbstractNotifier<L> {
    private final List<L> listeners = new ArrayList<L>();

    public synchronized void addListener(L listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(L listener) {
        listeners.remove(listener);
    }

    /** Notifies the listeners registered now; listeners may add or remove listeners meanwhile. */
    public void notifyListeners() {
        List<L> copy;
        synchronized (this) {
            copy = new ArrayList<L>(listeners);
        }
        for (L listener : copy) {
            notifyListener(listener);
        }
    }

    protected abstract void notifyListener(L listener);
}
