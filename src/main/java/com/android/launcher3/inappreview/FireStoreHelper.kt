/*
 * An InAppReview is written to the inAppReviews collection under a document keyed by its uniqueId,
 * and the outcome goes to the caller's listeners.
 */
package com.android.launcher3.inappreview

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.FirebaseFirestore

object FireStoreHelper {

    private const val FIRESTORE_COLLECTION_PATH = "inAppReviews"

    fun submitReview(inAppReview: InAppReview,
                     onSuccessListener: OnSuccessListener<Void>,
                     onFailureListener: OnFailureListener,
                     fireStoreDb: FirebaseFirestore
    ) {
        // set replaces any existing document with that id, so repeated submissions with one id
        // overwrite each other.
        val task = fireStoreDb.collection(FIRESTORE_COLLECTION_PATH)
            .document(inAppReview.uniqueId)
            .set(inAppReview)
        task.addOnSuccessListener(onSuccessListener)
        task.addOnFailureListener(onFailureListener)
    }
}
