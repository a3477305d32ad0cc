/*
 * Keeps decoded bitmaps in a map keyed by URI and guarded by this object's lock. refresh() fetches
 * and decodes images over HttpClient, and find() reads back whatever was stored.
 */
package com.aldenor.utils.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.logging.Logger;
import com.aldenor.infra.network.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloaded images, kept by URI.
 */
public class ImageCache {

    private final Map<String, Bitmap> images = new HashMap<String, Bitmap>();

    /** Null when the URI is not cached. */
    public synchronized Bitmap find(String uri) {
        return images.get(uri);
    }

    public synchronized void remove(Object entry) {
        // Matches by value, not URI: values().remove drops one entry whose bitmap equals the
        // argument, and the map shrinks with it.
        images.values().remove(entry);
    }

    /** Downloads the image on the calling thread and caches it. */
    public void refresh(String uri) {
        try {
            HttpClient client = DependencyManager.resolve(HttpClient.class);
            // The download runs outside the lock, so find() is not blocked during a fetch; only
            // the put is synchronized. Undecodable bytes give a null bitmap, which is turned into
            // an IOException so it gets logged.
            byte[] body = client.send(client.newRequest().setUrl(uri));
            Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
            if (bitmap == null) {
                throw new IOException("Not an image");
            }
            synchronized (this) {
                images.put(uri, bitmap);
            }
        } catch (IOException e) {
            Logger.error(e, "Cannot load image " + uri);
        }
    }
}
