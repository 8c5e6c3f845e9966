package com.selvanix.beginner;

import android.os.Looper;
import app.api2.ApiServiceHolder;
import app.api2.BeginnerApi;
import app.api2.UserCache;
import backend.BackendStandIn;
import com.selvanix.beginner.app.ActivityStack;
import com.selvanix.beginner.model.entity.UserX;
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
    private static int trainees;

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

    /**
     * The app's singletons outlive Robolectric's reset between tests, as they wouldn't a new process:
     * tests call this first, so no activity or login is left over from an earlier test.
     */
    public static void newProcess() {
        ActivityStack.Companion.get().exit();
        UserCache cache = UserCache.Companion.getInstance();
        cache.clearUser();
        cache.getAdmin();
        cache.clearAdmin();
    }

    /** Registers a new trainee and logs in through the app's own client and cache, as LoginViewModel does. */
    public static UserX logInNewTrainee() {
        trainees++;
        String id = String.format("33030219900101%04d", trainees);
        String phone = String.format("1380000%04d", trainees);
        BeginnerApi api = ApiServiceHolder.Companion.getService();
        api.addUser(id, "张三", phone, "101", "鹿城驾校", "A1").blockingGet();
        UserX user = api.login(id, phone, "android", "YOUR_APP_SECRET").blockingGet().getResult();
        UserCache.Companion.getInstance().setUser(user);
        return user;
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
