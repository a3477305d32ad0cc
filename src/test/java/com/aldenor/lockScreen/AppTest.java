package com.aldenor.lockScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Base of the tests that run the app: each test is a new process with the manifest's permissions
 * and the vendor-server stand-in serving a fresh copy of stubs/vendor-files.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected Host host;

    @Before
    public void startHost() throws Exception {
        Host.serveVendorFiles();
        host = new Host();
        host.grantManifestPermissions();
    }

    @After
    public void endProcess() throws Exception {
        Host.newProcess();
    }
}
