/*
 * Routes back navigation through the dispatcher to onBackNavigationTriggered, which subclasses
 * override to customize it; by default nothing happens and the activity is not finished.
 */
package com.android.launcher3

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity

open class BaseBackNavigationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this,
            onBackPressed = {
                onBackNavigationTriggered()
            }
        )
    }

    /*
     * override to perform custom actions when back navigation is triggered
     */
    open fun onBackNavigationTriggered() {
    }
}
