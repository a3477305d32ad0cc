/*
 * Drives the app under Robolectric in place of the Android system. A static VendorServer, started
 * once per JVM on a copy of stubs/vendor-files, answers the app's plain-http requests through the
 * JVM's proxy properties. Each Host instance holds the application and the activities and services
 * it has created. Tests call grantManifestPermissions, then launch the first activity and call
 * settle, which idles the main looper and turns the services and activities the app asked for into
 * real objects until 400 ms pass with nothing new. waitFor polls a condition, screenshot and
 * saveLog write files under target/app-run, and newProcess resets ServiceBootstrap's static flag
 * between tests.
 */
package com.aldenor.lockScreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.aldenor.Ioc.ServiceBootstrap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import vendor.VendorServer;

/**
 * Plays Android's part for the app under Robolectric: grants the manifest's permissions, creates
 * and starts the services the app starts, launches the activities it starts, and serves the vendor
 * URLs from a copy of stubs/vendor-files through the vendor-server stand-in.
 */
public class Host {
    /**
     * This is the copy the tests read and overwrite, for example AppTest.SETTINGS; the checked-in
     * stubs/vendor-files tree is only read, by copy.
     */
    public static final File VENDOR_FILES = new File("target/vendor-files");
    /**
     * Static, so the one server and its proxy settings outlive each test and each Host.
     */
    private static VendorServer server;

    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every launch appends here in launch order, so the newest activity is the last entry.
     */
    public final List<Activity> activities = new ArrayList<>();
    /**
     * Live services keyed by class name; settle creates at most one per name and removes it when
     * it stops.
     */
    public final Map<String, Service> services = new HashMap<>();

    /** Starts the stand-in on a fresh copy of the vendor files, once per test JVM. */
    public static synchronized void serveVendorFiles() throws IOException {
        // The copy and the start happen once per JVM, so later tests reuse the same server and
        // files, and any file a test changes stays changed unless that test writes it back.
        if (server == null) {
            copy(new File("stubs/vendor-files").toPath(), VENDOR_FILES.toPath());
            server = new VendorServer(VENDOR_FILES, 0);
            server.start();
            // The proxy properties apply to plain-http URLs, so the app's http requests in this
            // JVM reach the server; the port is read back from the server after it has started.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        }
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            // Files.walk visits a directory before its contents, so each folder exists before
            // files are copied into it; REPLACE_EXISTING overwrites files from an earlier run but
            // leaves files that are absent from the source.
            for (Path path : (Iterable<Path>) paths::iterator) {
                // Resolving the relative path as a string carries it over from the source tree to
                // the target tree.
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** The bodies posted to a vendor URL's folder so far. */
    public static List<String> posted(String hostAndPath) throws IOException {
        List<String> bodies = new ArrayList<>();
        File folder = new File(VENDOR_FILES, hostAndPath);
        // Reads post-1, post-2 and onward up to the first missing number; with only post-1 and
        // post-3 present, the result holds one body.
        for (int n = 1; new File(folder, "post-" + n).exists(); n++) {
            bodies.add(new String(Files.readAllBytes(new File(folder, "post-" + n).toPath())));
        }
        return bodies;
    }

    /** Lets the next application start register everything again, as a new process would. */
    public static void newProcess() throws Exception {
        // s_initialized is a private static field, which is why reflection is used and the
        // receiver is null.
        Field initialized = ServiceBootstrap.class.getDeclaredField("s_initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
    }

    public void grantManifestPermissions() throws Exception {
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
    }

    public Activity launch(Class<? extends Activity> type, Intent intent) {
        // setup() runs create, start and resume and makes the activity visible before it is
        // returned.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller.get());
        return controller.get();
    }

    /**
     * Runs the main looper and answers the app's service and activity starts until nothing new
     * happens for a while.
     */
    @SuppressWarnings("unchecked")
    public void settle() throws Exception {
        ShadowApplication shadow = shadowOf(app);
        long quietSince = System.currentTimeMillis();
        // The loop ends 400 ms after the last round that acted, and each round sleeps 20 ms, so
        // background work has time to post to the main looper.
        while (System.currentTimeMillis() - quietSince < 400) {
            ShadowLooper.idleMainLooper();
            Intent intent;
            boolean acted = false;
            // Stops are handled before starts, so if one round stops a service and starts the same
            // class again, it ends with a freshly built instance.
            while ((intent = shadow.getNextStoppedService()) != null) {
                Service service = services.remove(intent.getComponent().getClassName());
                if (service != null) {
                    service.onDestroy();
                }
                acted = true;
            }
            while ((intent = shadow.getNextStartedService()) != null) {
                String name = intent.getComponent().getClassName();
                // A repeat start of a live service reuses the instance and only calls
                // onStartCommand again, always with flags 0 and start id 1.
                if (!services.containsKey(name)) {
                    services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create().get());
                }
                services.get(name).onStartCommand(intent, 0, 1);
                acted = true;
            }
            // Iterates over a copy of the keys because entries are removed inside the loop.
            for (String name : new ArrayList<>(services.keySet())) {
                if (shadowOf(services.get(name)).isStoppedBySelf()) {
                    services.remove(name).onDestroy();
                    acted = true;
                }
            }
            while ((intent = shadow.getNextStartedActivity()) != null) {
                // Intents with a component name the app's own activities and are launched; all
                // others go to browsed for the tests to check.
                if (intent.getComponent() != null) {
                    launch((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
                } else {
                    browsed.add(intent);
                }
                acted = true;
            }
            if (acted) {
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
    }

    /** Intents the app sent to other apps (the browser, the store). */
    public final List<Intent> browsed = new ArrayList<>();

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries at most 250 times about 20 ms apart, roughly 5 seconds, then returns without
        // failing, leaving the caller's asserts to report a condition that never held; the final
        // idle runs anything posted during the last check.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Draws the view at 480 x 800 into target/app-run/NAME.png. */
    public static File screenshot(View view, String name) throws IOException {
        // Exact measure specs force the 480 x 800 size whatever the layout asks for, and layout
        // must follow measure before draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/app-run/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect and the pixels read back
            // match what was drawn.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Writes the app's log lines so far to target/app-run/NAME.log. */
    public static void saveLog(String name) throws IOException {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Each line holds the numeric log priority, the tag and the message, for example "4
            // Tag: msg".
            text.append(item.type).append(' ').append(item.tag).append(": ").append(item.msg).append('\n');
        }
        File file = new File("target/app-run/" + name + ".log");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.toString().getBytes());
    }
}
