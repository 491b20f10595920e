// Stand-in for the Adjust SDK (no registry here serves it): its version, and the foreground changes it counts
// sessions from, kept so that a test or the example can read them back.
package com.adjust.sdk;

import android.os.SystemClock;

public final class Adjust {
    // Adjust starts a new session when the app comes back after this long in the background.
    private static final long SESSION_INTERVAL_MS = 30 * 60 * 1000L;

    private static boolean resumed;
    private static long pausedAt;
    private static int sessionCount;

    private Adjust() {
    }

    public static String getSdkVersion() {
        return "android4.33.5";
    }

    public static synchronized void onResume() {
        // Unlike Adjust, no SDK instance needs creating first, and nothing is sent; only these
        // counters change.
        if (!resumed && (sessionCount == 0 || SystemClock.elapsedRealtime() - pausedAt >= SESSION_INTERVAL_MS)) {
            sessionCount++;
        }
        resumed = true;
    }

    public static synchronized void onPause() {
        if (resumed) {
            resumed = false;
            pausedAt = SystemClock.elapsedRealtime();
        }
    }

    /** Read-back for tests and the example (not in Adjust). */
    public static synchronized boolean isResumed() {
        return resumed;
    }

    /** Read-back for tests and the example (not in Adjust). */
    public static synchronized int getSessionCount() {
        return sessionCount;
    }
}
