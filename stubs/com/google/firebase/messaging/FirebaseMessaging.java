// Stands in for Firebase Cloud Messaging's FirebaseMessaging: getToken() gives this install's registration token, made
// once (a random id kept in the prefs file "com.google.firebase.messaging") instead of being asked of FCM's servers.
// When it makes a new token it hands it to the app's messaging service (the service answering MESSAGING_EVENT) with a
// NEW_TOKEN intent, as FCM does.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        Context context = currentApplication();
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
            Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
            List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
            if (!services.isEmpty()) {
                Intent newToken = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                        .setClassName(context.getPackageName(), services.get(0).serviceInfo.name)
                        .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token);
                context.startService(newToken);
            }
        }
        return Tasks.forResult(token);
    }

    public Task<Void> deleteToken() {
        currentApplication().getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit().remove("token").apply();
        return Tasks.forResult(null);
    }

    static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
