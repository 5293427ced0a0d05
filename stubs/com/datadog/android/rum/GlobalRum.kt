// Stand-in for the Datadog Android SDK v1 (com.datadog.android), which no registry serves. It sends nothing.
package com.datadog.android.rum

/** Holds the app's monitor; nothing is sent. */
object GlobalRum {
    private var monitor: RumMonitor? = null

    /** Keeps the first monitor registered; returns false when one was already there. */
    @JvmStatic
    @Synchronized
    fun registerIfAbsent(monitor: RumMonitor): Boolean {
        if (this.monitor != null) return false
        this.monitor = monitor
        return true
    }

    @JvmStatic
    fun get(): RumMonitor = monitor ?: NoOpRumMonitor

    /** Attributes would go with every event; none is sent, so none is kept. */
    @JvmStatic
    fun addAttribute(key: String, value: Any?) {
    }
}
