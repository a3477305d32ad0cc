package com.aldenor.infra.events.bus;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.logging.events.EventReporter;

/**
 * Hands every posted event to the event reporter.
 */
public class EventBus {
    public static EventBus getInstance() {
        return DependencyManager.resolve(EventBus.class);
    }

    public void post(Object event) {
        EventReporter.getInstance().report(event);
    }
}
