// Stand-in for the Datadog Android SDK v1 (com.datadog.android), which no registry serves. It sends nothing.
package com.datadog.android.rum

interface RumMonitor {
    fun startView(key: Any, name: String, attributes: Map<String, Any?> = emptyMap())

    fun stopView(key: Any, attributes: Map<String, Any?> = emptyMap())

    fun addUserAction(type: RumActionType, name: String, attributes: Map<String, Any?>)

    /** Builds a monitor that records nothing. */
    class Builder {
        fun build(): RumMonitor = NoOpRumMonitor
    }
}

internal object NoOpRumMonitor : RumMonitor {
    override fun startView(key: Any, name: String, attributes: Map<String, Any?>) {}

    override fun stopView(key: Any, attributes: Map<String, Any?>) {}

    override fun addUserAction(type: RumActionType, name: String, attributes: Map<String, Any?>) {}
}
