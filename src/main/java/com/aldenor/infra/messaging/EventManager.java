/*
 * Keeps a list of receivers for each integer event id, and send calls each one with the id and a
 * bundle. Register and unregister run under the lock; send copies the list under the lock and
 * calls receivers outside it.
 */
package com.aldenor.infra.messaging;

import android.os.Bundle;

import com.aldenor.infra.utils.EventReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends in-app events by id to the receivers registered for that id.
 */
public class EventManager {
    private final Map<Integer, List<EventReceiver>> receivers = new HashMap<Integer, List<EventReceiver>>();

    public synchronized void register(EventReceiver receiver, int id) {
        List<EventReceiver> list = receivers.get(id);
        if (list == null) {
            list = new ArrayList<EventReceiver>();
            receivers.put(id, list);
        }
        // A receiver registered twice for an id is called twice per send; each unregister removes
        // one registration.
        list.add(receiver);
    }

    public synchronized void unregister(EventReceiver receiver, int id) {
        List<EventReceiver> list = receivers.get(id);
        if (list != null) {
            list.remove(receiver);
        }
    }

    public void send(int id, Bundle data) {
        List<EventReceiver> list;
        synchronized (this) {
            // The copy lets a receiver register or unregister during send without
            // ConcurrentModificationException; such changes take effect from the next send.
            list = receivers.containsKey(id) ? new ArrayList<EventReceiver>(receivers.get(id)) : new ArrayList<EventReceiver>();
        }
        for (EventReceiver receiver : list) {
            receiver.onEvent(id, data);
        }
    }
}
