/*
 * Turns the events returned by drain() into one JSON body and posts it through the HttpClient
 * resolved at flush time. The body goes to the fixed default URL or to the URL given to the
 * constructor. Each event becomes an object that holds its class's simple name under "event" plus
 * one entry for each non-static field that class declares, read by reflection.
 */
package com.aldenor.infra.reporting.events;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.logging.events.EventReporter;
import com.aldenor.infra.network.HttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.List;

/**
 * Sends the queued events to the event bucket as one JSON document:
 * {"events": [{"event": class name, each field of the event: its value}]}, a Date as its time.
 */
public class BucketEventReporter extends EventReporter {
    private final String url;

    public BucketEventReporter() {
        this("http://bucket.vendor.example/AppServices.asmx/RegisterEventBucket");
    }

    public BucketEventReporter(String url) {
        this.url = url;
    }

    @Override
    public void flush() {
        List<Object> events = drain();
        // An empty drain sends no request.
        if (!events.isEmpty()) {
            HttpClient httpClient = DependencyManager.resolve(HttpClient.class);
            httpClient.execute(httpClient.newRequest().setUrl(url).setBody(toJson(events)));
        }
    }

    private static String toJson(List<Object> events) {
        try {
            JSONArray array = new JSONArray();
            for (Object event : events) {
                JSONObject json = new JSONObject().put("event", event.getClass().getSimpleName());
                // getDeclaredFields lists only the class's own fields, so inherited fields are not
                // written. A field holding null is left out, because JSONObject.put with a null
                // value removes the key.
                for (Field field : event.getClass().getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        Object value = field.get(event);
                        // Example: a Date field "at" holding 1000 ms after the epoch is written as
                        // "at": 1000.
                        json.put(field.getName(), value instanceof Date ? ((Date) value).getTime() : value);
                    }
                }
                array.put(json);
            }
            return new JSONObject().put("events", array).toString();
        } catch (Exception e) {
            // Reflection or JSON failures, such as a NaN double, surface as IllegalStateException.
            // flush then throws after drain() has already been called.
            throw new IllegalStateException("Cannot write events", e);
        }
    }
}
