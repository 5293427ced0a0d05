/*
 * Separates RUM reporting from Datadog: callers record custom actions and open or close one view
 * per Conductor controller.
 */
package com.evmemex.logging.datadog

import com.bluelinelabs.conductor.Controller

interface DatadogRUMTracker {

    fun addUserAction(action: DataDogRUMAction, attributes: Map<String, Any> = mapOf())

    fun attach(controller: Controller)

    fun detach(controller: Controller)
}
