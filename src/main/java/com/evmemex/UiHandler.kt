package com.evmemex

interface UiHandler {

    /**
     * Ui only logs an error here; it does not throw.
     */
    fun ensureNotOnUi()

    /** Posts the action to the main thread after the given delay */
    fun post( delay: Long = 0, block: () -> Unit)
}
