/*
 * Sends HTTP requests on one background thread per client, in submission order, and posts the body
 * or the IOException to the request's callback through a main-looper handler. Callers build a
 * Request with chained setters and pass it to execute. send does the network work and may also be
 * called directly from a background thread. A request with no callback is still sent, and its
 * result is dropped.
 */
package com.aldenor.infra.network;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs HTTP requests off the UI thread and hands each answer to its callback on the UI thread.
 * A request with a body is a POST, one without a GET.
 */
public class HttpClient {

    public interface Callback {
        void onResponse(byte[] body);

        void onError(Exception error);
    }

    public static class Request {
        private String url;
        private String body;
        private Callback callback;

        public Request setUrl(String url) {
            this.url = url;
            return this;
        }

        public Request setBody(String body) {
            this.body = body;
            return this;
        }

        public Request setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }
    }

    /**
     * Uses one thread per client, so requests from the same client run one after another and a
     * slow one delays the rest.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public Request newRequest() {
        return new Request();
    }

    public void execute(final Request request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The body is final so the posted runnable can capture it; the callback runs
                    // later on the main thread.
                    final byte[] body = send(request);
                    if (request.callback != null) {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                request.callback.onResponse(body);
                            }
                        });
                    }
                } catch (final IOException e) {
                    if (request.callback != null) {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                request.callback.onError(e);
                            }
                        });
                    }
                }
            }
        });
    }

    /** Sends the request on the calling thread and returns the answer's body. */
    public byte[] send(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            if (request.body != null) {
                // The method, doOutput and the body must all be set before getResponseCode, which
                // sends the request.
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // The body is sent as UTF-8 bytes labelled as JSON; its content is not checked.
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream out = connection.getOutputStream();
                out.write(request.body.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            // Any status of 400 or more becomes an IOException carrying the code and URL, so a 404
            // and a 500 both reach onError and the error body is never read.
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + request.url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            // Copies the response in 8 KB chunks until read returns -1.
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            return buffer.toByteArray();
        } finally {
            // Runs on success and on every exception, so the connection is released either way.
            connection.disconnect();
        }
    }
}
