// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics; no registry here serves it). It keeps
// the user id, custom keys, logs and recorded exceptions it is given, so that a test or the example can read them
// back.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private String userId;
    private final Map<String, String> customKeys = new HashMap<>();
    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> recordedExceptions = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void log(String message) {
        logs.add(message);
    }

    /**
     * Kept in memory only; unlike Crashlytics, nothing is ever uploaded.
     */
    public synchronized void recordException(Throwable throwable) {
        recordedExceptions.add(throwable);
    }

    /** Read-back for tests and the example (not in Firebase). */
    public synchronized Map<String, String> getCustomKeys() {
        return new HashMap<>(customKeys);
    }

    /** Read-back for tests and the example (not in Firebase). */
    public synchronized List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    /** Read-back for tests and the example (not in Firebase). */
    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recordedExceptions);
    }
}
