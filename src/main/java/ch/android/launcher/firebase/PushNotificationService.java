package ch.android.launcher.firebase;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welrovan.android.model.CustomAnalyticsEvent;

import java.util.HashMap;

import app.analytics.SearchAnalytics;
import app.connectivity.SharedPreferencesDataStore;
import app.parcel.PrefsProvider;
import webpush.WebPushManager;

/**
 * The app's FCM service. A new registration token is sent with the install's id (event
 * fcm_registration_token while a user id is stored), starts the web-push subscription and is kept
 * as "ftoken_id"; a pushed message's data goes to WebPushManager.submitNotification.
 */
public class PushNotificationService extends FirebaseMessagingService {
    public static final int FLAGS = 0;

    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        String token = refreshedToken == null ? "" : refreshedToken;
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> onDeviceId(token, task));
    }

    // The completion work of the first commit's SwitchingCallback selector 3 (that merged class does
    // not compile yet): event, subscription, stored token.
    private void onDeviceId(String tokenId, Task<String> task) {
        if (!task.isSuccessful()) {
            return;
        }
        String deviceId = task.getResult();
        SharedPreferencesDataStore dataStore =
                (SharedPreferencesDataStore) PrefsProvider.forContext(getApplicationContext()).store;
        String userId = dataStore.getString("unique_user_id", "");
        if (!TextUtils.isEmpty(userId)) {
            SearchAnalytics.sendCustomEvent(CustomAnalyticsEvent.Event.newEvent("fcm_registration_token")
                    .addProperty("reg_token", tokenId).addProperty("device_id", deviceId));
        }
        if (!TextUtils.isEmpty(tokenId) && deviceId != null) {
            new WebPushManager().initSubscription(tokenId, deviceId);
        }
        dataStore.putString("ftoken_id", tokenId);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Log.d("PushNotificationService", "message " + message.getMessageId());
        new WebPushManager().submitNotification(new HashMap<String, Object>(message.getData()));
    }
}
