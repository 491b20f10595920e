// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging; no registry here serves it). It hands
// out a registration token through a real Play services Task, completed at once, so listeners run on the main looper.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    // Firebase keeps one token per app installation until it is deleted or rotated.
    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * New token at each process start, unlike Firebase.
     */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
