/*
 * Implements the tracker on the process-wide Datadog RUM monitor. Each controller instance is its
 * own view key, so attach and detach for the same controller pair up.
 */
package com.evmemex.logging.datadog

import android.os.Bundle
import com.bluelinelabs.conductor.Controller
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumActionType
import com.datadog.android.rum.RumMonitor

object DatadogRUMTrackerImpl: DatadogRUMTracker {

    /**
     * Looked up in GlobalRum on each access rather than cached, so it finds the monitor registered
     * during configuration.
     */
    private val globalRum: RumMonitor
        get() = GlobalRum.get()

    override fun attach(controller: Controller) {
        // canonicalName is null for anonymous and local classes, so simpleName is used instead.
        val controllerName = controller.javaClass.canonicalName
                ?: controller.javaClass.simpleName
        globalRum.startView(
                key = controller,
                name = controllerName,
                attributes = controller.args.toMap()
        )
    }

    override fun detach(controller: Controller) {
        globalRum.stopView(key = controller)
    }

    override fun addUserAction(action: DataDogRUMAction, attributes: Map<String, Any>) {
        globalRum.addUserAction(type = RumActionType.CUSTOM, name = action.getTrackingValue(), attributes = attributes)
    }

    /**
     * Prefixes each argument key, so key "invoiceId" becomes "view.arguments.invoiceId"; values
     * are passed as stored, null included.
     */
    private fun Bundle.toMap(): Map<String, Any?> =
            keySet().toList().associateTo(mutableMapOf()) { key ->
                val dotSeparatedKey = VIEW_ARGUMENT_TRACKING_PREFIX + key
                dotSeparatedKey to get(key)
            }

    private const val VIEW_ARGUMENT_TRACKING_PREFIX = "view.arguments."
}
