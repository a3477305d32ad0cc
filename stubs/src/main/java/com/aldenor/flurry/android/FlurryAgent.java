// Stands in for the analytics vendor's SDK (FlurryAgent): logs each event and keeps it in memory
// instead of sending it.
package com.aldenor.flurry.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlurryAgent {
    /** One logged event: its name and parameters. */
    public static class Event {
        public final String name;
        public final Map<String, String> params;

        Event(String name, Map<String, String> params) {
            this.name = name;
            this.params = params;
        }
    }

    private static final List<Event> events = new ArrayList<Event>();

    public static synchronized void logEvent(String name, Map<String, String> params) {
        Log.i("FlurryAgent", name + " " + params);
        events.add(new Event(name, new HashMap<String, String>(params)));
    }

    /** The events logged so far, oldest first. */
    public static synchronized List<Event> getLoggedEvents() {
        return new ArrayList<Event>(events);
    }
}
