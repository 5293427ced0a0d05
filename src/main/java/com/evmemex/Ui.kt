/*
 * Runs work on, and checks for, the Android main thread through a lazily created main-looper
 * Handler.
 */
package com.evmemex

import android.os.Handler
import android.os.Looper
import timber.log.Timber

object Ui : UiHandler {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun isMainThread() = Thread.currentThread().isMainThread()

    fun execute(
            block: () -> Unit
    ) {
        // Runs inline on the main thread; otherwise posts with the interface's default delay 0.
        if (isMainThread()) block() else post(block = block)
    }

    /** Posts the action to the main thread after the given delay */
    override fun post(delay: Long, block: () -> Unit) {
        handler.postDelayed(block, delay)
    }

    fun ensureOnUi() {
        // Only logs; execution continues on the wrong thread.
        if (!isMainThread()) Timber.e(RuntimeException("Not on UI thread!"), "Ensure thread failed")
    }

    override fun ensureNotOnUi() {
        if (isMainThread()) Timber.e(RuntimeException("Not on background thread!"), "Ensure thread failed")
    }

}

private fun Thread.isMainThread() = this === Looper.getMainLooper().thread
