package com.aldenor.infra.logging.events;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues reported events until flush. This base reporter only logs them; the registered
 * BucketEventReporter sends them.
 */
public class EventReporter {
    protected final List<Object> queue = new ArrayList<Object>();

    public static EventReporter getInstance() {
        return DependencyManager.resolve(EventReporter.class);
    }

    public synchronized void report(Object event) {
        Logger.log("Event reported: " + event.getClass().getSimpleName());
        queue.add(event);
    }

    /** Takes every queued event out of the queue. */
    protected synchronized List<Object> drain() {
        List<Object> events = new ArrayList<Object>(queue);
        queue.clear();
        return events;
    }

    public void flush() {
        drain();
    }
}
