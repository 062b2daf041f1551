package com.alrinia.screen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.StubServer;

/**
 * The host's part for the tests: the stand-in server, once per JVM, with the app's server setting
 * pointed at it; mounted external storage; and waiting for the app's background work.
 */
public final class Host {
    public static String setUp() throws IOException {
        ShadowEnvironment.setExternalStorageState("mounted");
        // All test classes in one JVM share the property; the lock makes only one caller start the
        // server.
        synchronized (System.class) {
            if (System.getProperty("screen.server") == null) {
                System.setProperty("screen.server", StubServer.start(0, new File("stubs/data")));
            }
        }
        return System.getProperty("screen.server");
    }

    public static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("updateinfo", Context.MODE_MULTI_PROCESS);
    }

    /** Runs the main looper, its clock moving on, until the condition holds, for at most ten seconds. */
    public static <T> T await(Callable<T> condition) throws Exception {
        // 200 rounds of 50 ms looper time plus 50 ms real sleep, about ten seconds, so background
        // threads can finish.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = condition.call();
            // Both null and false mean not yet; any other value, such as an Intent, is returned to
            // the caller.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
