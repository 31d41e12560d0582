/*
 * getToken returns a random per-process UUID; Firebase fetches a real registration token.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for firebase-messaging's FirebaseMessaging (the rest of firebase-messaging 22.0.0, such as
 * FirebaseMessagingService and RemoteMessage, is the real library): the registration server that hands out tokens
 * can't be had here, so getToken() hands out a generated one, which the app sends to its backend as usual.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
