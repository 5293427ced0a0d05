/*
 * Renders a view state by binding it to the controller's data binding, then passes its linked
 * documents to the adapter as a list.
 */
package com.evmemex.trackedtime.appointment

import kotlin.Unit

internal class ControllerRender(
        private val controller: AppointmentDetails.Controller)
    : (AppointmentViewState) -> Unit {

    override fun invoke(viewState: AppointmentViewState) {
        controller.dataBinding.setViewState(viewState)
        controller.adapter.updateData(viewState.linkedDocuments.toList())
    }
}
