// Stands in for Firebase Installations (com.google.firebase:firebase-installations): getId() gives this install's id,
// a random id made once and kept in the prefs file "com.google.firebase.installations" (no server).
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Keeps a random id made once in app prefs and returns an already completed task, unlike the real
 * SDK, which also registers the id with Firebase's servers.
 */
public final class FirebaseInstallations {
    private static FirebaseInstallations instance;

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    public Task<String> getId() {
        Context context;
        try {
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return Tasks.forException(e);
        }
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.installations", Context.MODE_PRIVATE);
        String id = prefs.getString("fid", null);
        if (id == null) {
            id = "f" + UUID.randomUUID().toString().replace("-", "").substring(0, 21);
            prefs.edit().putString("fid", id).apply();
        }
        return Tasks.forResult(id);
    }
}
