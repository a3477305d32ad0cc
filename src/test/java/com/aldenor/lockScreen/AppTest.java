package com.aldenor.lockScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Base of the tests that run the app: each test is a new process with the manifest's permissions
 * and the vendor-server stand-in serving a fresh copy of stubs/vendor-files.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    static final File SETTINGS = new File(Host.VENDOR_FILES, "cdn.vendor.example/app/pub/pub100/base200/settings/xlarge.json");
    protected Host host;
    private byte[] standardSettings;

    /** A settings document with these screen entries. */
    static String document(String screens) {
        return "{'theme':{'imageListUrl':'http://cdn.vendor.example/app/images/list.json'},'feeds':[],'screens':[" + screens + "]}";
    }

    /** The stand-in serves this settings document until the test ends. */
    protected void serve(String document) throws IOException {
        if (standardSettings == null) {
            standardSettings = Files.readAllBytes(SETTINGS.toPath());
        }
        Files.write(SETTINGS.toPath(), document.getBytes());
    }

    @Before
    public void startHost() throws Exception {
        Host.serveVendorFiles();
        host = new Host();
        host.grantManifestPermissions();
    }

    @After
    public void endProcess() throws Exception {
        if (standardSettings != null) {
            Files.write(SETTINGS.toPath(), standardSettings);
        }
        Host.newProcess();
    }
}
