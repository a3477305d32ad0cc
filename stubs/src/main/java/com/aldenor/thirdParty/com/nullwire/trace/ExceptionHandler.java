// Stands in for the nullwire remote stack-trace crash reporter: it posts the trace of an uncaught
// exception to the reporting URL and then lets the earlier handler deal with the exception.
package com.aldenor.thirdParty.com.nullwire.trace;

import android.content.Context;

import com.aldenor.infra.network.HttpClient;

import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionHandler {
    private static boolean registered;

    /** Installs the reporting handler once; later calls do nothing. */
    public static synchronized void register(Context context, final String url) {
        if (registered) {
            return;
        }
        registered = true;
        final String packageName = context.getPackageName();
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                StringWriter trace = new StringWriter();
                error.printStackTrace(new PrintWriter(trace));
                try {
                    String body = new JSONObject().put("packageName", packageName).put("stackTrace", trace.toString()).toString();
                    HttpClient httpClient = new HttpClient();
                    httpClient.send(httpClient.newRequest().setUrl(url).setBody(body));
                } catch (Exception e) {
                    // the report is lost
                }
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            }
        });
    }
}
