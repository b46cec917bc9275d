// Stands in for Firebase Cloud Messaging's RemoteMessage: a pushed message's data (string keys and values) and id.
// FirebaseMessagingService makes one from the extras of the intent it is handed; a test can build one with Builder.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns a bundle's non-null extras into string data, skipping keys that start with "google." and
 * the keys "from" and "collapse_key", and takes "google.message_id" as the id; Builder only fills
 * such a bundle.
 */
public final class RemoteMessage {
    private final Map<String, String> data = new LinkedHashMap<>();
    private final String messageId;

    public RemoteMessage(Bundle extras) {
        String id = null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value == null) {
                    continue;
                }
                if ("google.message_id".equals(key)) {
                    id = value.toString();
                } else if (!key.startsWith("google.") && !key.equals("from") && !key.equals("collapse_key")) {
                    data.put(key, value.toString());
                }
            }
        }
        messageId = id;
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }

    public String getMessageId() {
        return messageId;
    }

    public static final class Builder {
        private final Bundle extras = new Bundle();

        public Builder(String to) {
            extras.putString("google.to", to);
        }

        public Builder setMessageId(String id) {
            extras.putString("google.message_id", id);
            return this;
        }

        public Builder addData(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public Builder setData(Map<String, String> data) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                extras.putString(entry.getKey(), entry.getValue());
            }
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(extras);
        }
    }
}
