/*
 * Ends the adapter's bulk mode whenever a Unit completion signal arrives.
 */
package com.evmemex.document

internal class DismissBulkModeOnCompleted internal constructor(private val controller: DocumentList.Controller) : Function1<Unit, Unit> {

    override fun invoke(trigger: Unit) {
        controller.adapter.dismissBulkMode()
    }
}
