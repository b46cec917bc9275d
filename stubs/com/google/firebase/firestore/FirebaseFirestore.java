// Stands in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry here serves:
// one in-memory database per process that keeps the documents written to it, by collection and document id,
// instead of sending them to the server.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** The documents written so far: collection path -> document id -> fields (safe to read while the app writes). */
    public final Map<String, Map<String, Map<String, Object>>> documents = new ConcurrentHashMap<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized void write(String collectionPath, String documentId, Map<String, Object> fields) {
        Map<String, Map<String, Object>> collection = documents.get(collectionPath);
        if (collection == null) {
            collection = new ConcurrentHashMap<>();
            documents.put(collectionPath, collection);
        }
        collection.put(documentId, fields);
    }
}
