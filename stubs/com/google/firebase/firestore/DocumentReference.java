// Stands in for Cloud Firestore's DocumentReference (com.google.firebase:firebase-firestore): set() stores the
// object's fields in the in-memory FirebaseFirestore stand-in, replacing the document, as Firestore does.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Writes [data] as this document: a map as it is, any other object as its instance fields by name (as
     * Firestore maps a plain class's properties). The task completes at once.
     */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        Map<String, Object> fields = new LinkedHashMap<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                fields.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            try {
                for (Class<?> c = data.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                            continue;
                        }
                        field.setAccessible(true);
                        fields.put(field.getName(), field.get(data));
                    }
                }
            } catch (IllegalAccessException e) {
                return Tasks.forException(e);
            }
        }
        firestore.write(collectionPath, id, fields);
        return Tasks.forResult(null);
    }
}
