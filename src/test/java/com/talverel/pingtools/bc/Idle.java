package com.talverel.pingtools.bc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Work on background threads reaches the UI through the main looper, which runs only while a test idles it. */
public final class Idle {
    private Idle() {
    }

    /**
     * Returns true as soon as done holds, or false once more than timeoutMs has passed. It checks
     * about every 10 ms.
     */
    public static boolean until(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // The looper is idled before each check, so a result posted from a background thread
            // is applied first.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > deadline) return false;
            Thread.sleep(10);
        }
    }
}
