/*
 * Loads a bitmap from a drawable resource looked up by name or from an HTTP URL, scales it if
 * asked, and hands it to a view and/or a target. Callers build a Request through loadResource,
 * loadUrl or newRequest, set its size, view and target with chained setters, then call load. A
 * resource request decodes at once on the calling thread. A URL request decodes in the HTTP
 * client's callback on the main thread. Both paths end in deliver, which logs a warning and stops
 * when the data cannot be decoded.
 */
package com.aldenor.infra.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.logging.Logger;
import com.aldenor.infra.network.HttpClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Loads images from the app's drawables (by resource name) or over HTTP, scales them and hands them
 * to a view or an ImageTarget.
 */
public class ImageLoader {
    /**
     * One shared loader with no state of its own; each Request carries everything about its load.
     */
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public Request newRequest() {
        return new Request();
    }

    /** Loads the drawable resource named by the key. */
    public Request loadResource(String key) {
        Request request = new Request();
        // A resource name wins in load, so a URL set on this request later is never used.
        request.resource = key;
        return request;
    }

    /** Loads the image at the URL, which comes URL-encoded. */
    public Request loadUrl(String url) {
        try {
            // Decoding turns "%2F" into "/" and, as URLDecoder does, "+" into a space; if decoding
            // fails, the URL is kept as it came.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.error(e, "Cannot decode " + url);
        }
        return newRequest().setUrl(url);
    }

    /** One image to load and where it goes. */
    public static class Request {
        private String resource;
        private String url;
        private int width;
        private int height;
        private boolean allowUpscaling;
        private View imageView;
        private ImageTarget target;

        public Request setWidth(int width) {
            this.width = width;
            return this;
        }

        public Request setHeight(int height) {
            this.height = height;
            return this;
        }

        public Request setAllowUpscaling(boolean allowUpscaling) {
            this.allowUpscaling = allowUpscaling;
            return this;
        }

        public Request setImageView(View imageView) {
            this.imageView = imageView;
            return this;
        }

        public Request setUrl(String url) {
            this.url = url;
            return this;
        }

        public Request prepare() {
            return this;
        }

        public Request setTarget(ImageTarget target) {
            this.target = target;
            return this;
        }

        public void load() {
            if (resource != null) {
                Context context = DependencyManager.resolve(ContextProvider.class).getContext();
                // getIdentifier returns 0 when no drawable has that name; that case is logged and
                // ends the load with no callback.
                int id = context.getResources().getIdentifier(resource, "drawable", context.getPackageName());
                if (id == 0) {
                    Logger.warn("No image resource " + resource);
                    return;
                }
                deliver(BitmapFactory.decodeResource(context.getResources(), id));
                return;
            }
            // Reached only when no resource is set; a null url makes new URL throw
            // MalformedURLException, which arrives in onError.
            HttpClient client = DependencyManager.resolve(HttpClient.class);
            client.execute(client.newRequest().setUrl(url).setCallback(new HttpClient.Callback() {
                @Override
                public void onResponse(byte[] body) {
                    // Runs on the main thread, so both the decode and the view update happen
                    // there.
                    deliver(BitmapFactory.decodeByteArray(body, 0, body.length));
                }

                @Override
                public void onError(Exception error) {
                    // Errors are only logged; the view and target are left unchanged.
                    Logger.error(error, "Cannot load image " + url);
                }
            }));
        }

        private void deliver(Bitmap bitmap) {
            if (bitmap == null) {
                Logger.warn("Cannot decode image " + (resource != null ? resource : url));
                return;
            }
            // Scales only when both sizes are positive and either upscaling is allowed or the
            // bitmap is at least that large. A 200x100 bitmap asked at 100x50 is scaled; asked at
            // 400x200 it stays as is unless allowUpscaling is true. The result takes exactly the
            // given width and height.
            if (width > 0 && height > 0
                    && (allowUpscaling || width <= bitmap.getWidth() && height <= bitmap.getHeight())) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            // An ImageView gets the bitmap as its content; any other view gets it as a background
            // drawable.
            if (imageView instanceof ImageView) {
                ((ImageView) imageView).setImageBitmap(bitmap);
            } else if (imageView != null) {
                imageView.setBackground(new BitmapDrawable(imageView.getResources(), bitmap));
            }
            // The target is called after the view, with the same bitmap, scaled or not.
            if (target != null) {
                target.setImage(bitmap);
            }
        }
    }
}
