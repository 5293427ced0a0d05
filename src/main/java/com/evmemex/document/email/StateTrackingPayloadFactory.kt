/*
 * Builds a StateTrackingPayload for a view state, exposing it as a map-filling function.
 */
package com.evmemex.document.email

private object StateTrackingPayloadFactory : (InAppEmail.ViewState) -> (MutableMap<String, Any?>) -> Unit {

    override fun invoke(viewState: InAppEmail.ViewState) = StateTrackingPayload(viewState)
}
