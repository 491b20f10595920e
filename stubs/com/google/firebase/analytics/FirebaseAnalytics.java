// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics; no registry here serves it). It keeps the
// events and user properties it is given, so that a test or the example can read them back.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    // Firebase makes one id per app installation.
    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");
    private final List<Event> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    /**
     * Kept in memory only; unlike Firebase, nothing is ever sent.
     */
    public synchronized void logEvent(String name, Bundle params) {
        events.add(new Event(name, params == null ? null : new Bundle(params)));
    }

    /** A null value clears the property, as in Firebase. */
    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public Task<String> getAppInstanceId() {
        return Tasks.forResult(appInstanceId);
    }

    /** Read-back for tests and the example (not in Firebase). */
    public synchronized List<Event> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    /** Read-back for tests and the example (not in Firebase). */
    public synchronized Map<String, String> getUserProperties() {
        return new HashMap<>(userProperties);
    }

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
