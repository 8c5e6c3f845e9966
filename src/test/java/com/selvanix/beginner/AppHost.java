package com.selvanix.beginner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.api2.ApiServiceHolder;
import app.api2.BeginnerApi;
import app.api2.UserCache;
import backend.BackendStandIn;
import com.selvanix.beginner.app.ActivityStack;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.ui.activity.LoginActivity;
import com.selvanix.beginner.ui.activity.MainActivity;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import keystore.AndroidKeyStoreStandIn;
import org.robolectric.Robolectric;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertEquals;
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

    /** The app's start for a logged-in trainee: the login screen forwards to the home screen. */
    public static MainActivity openMain() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Clicks the view and builds the screen it starts. */
    public static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        shadowOf(from).clearNextStartedActivities();
        from.findViewById(id).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    /** Waits for a shown dialog (AlertDialog or MaterialDialog) whose message holds the text. */
    public static Dialog dialog(String text) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView m = d.findViewById(com.afollestad.materialdialogs.R.id.md_text_message);
                if (m == null) m = d.findViewById(android.R.id.message);
                if (d.isShowing() && m != null && m.getText().toString().contains(text)) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
