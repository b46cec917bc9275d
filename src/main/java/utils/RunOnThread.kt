package utils

import android.os.Handler

/** Runs the block on this handler's thread: right away when already on it, else posted. */
fun Handler.runOnThread(block: () -> Unit) {
    if (looper.thread === Thread.currentThread()) block() else post(block)
}
