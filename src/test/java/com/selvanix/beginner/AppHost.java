package com.selvanix.beginner;

import android.os.Looper;
import backend.BackendStandIn;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import keystore.AndroidKeyStoreStandIn;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowProcess;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host the app runs on here: before Robolectric creates BeginnerApp it puts in the device's
 * keystore, a process named after the package for isMainProcess to find, and the backend stand-in
 * that the base-URL setting points at.
 */
public final class AppHost implements TestEnvironmentLifecyclePlugin {

    private static BackendStandIn backend;
    private static Process appProcess;

    public static synchronized BackendStandIn backend() {
        if (backend == null) {
            AndroidKeyStoreStandIn.install();
            backend = BackendStandIn.start(0);
            System.setProperty("beginner.api.baseUrl", backend.baseUrl());
            System.setProperty("beginner.image.baseUrl", backend.imageUrl());
            try {
                // cat holds its argv[0] while this JVM keeps its input open; it ends with the JVM.
                appProcess = new ProcessBuilder("bash", "-c", "exec -a com.selvanix.beginner cat").start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    @Override
    public void onSetupApplicationState() {
        backend();
        ShadowProcess.setPid((int) appProcess.pid());
    }

    /** Runs the main looper until the condition holds, while the app's requests come back. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
