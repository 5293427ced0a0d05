/*
 * Handles a resolved deep link: it hides loading, records a CRM banner tap, then runs the link's
 * action or, when empty, posts a generic error snackbar on the notification bus.
 */
package com.evmemex.client

import com.evmemex.StringInfo
import com.evmemex.deeplink.DeepLink
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

internal class DeepLinkResultHandler(
    private val viewModel: ClientListViewModel,
    private val trackingPresenter: TrackingPresenter<in TrackingObject.InputList>?
) : (Optional<DeepLink>) -> Unit {

    override fun invoke(optional: Optional<DeepLink>) {
        viewModel.hideLoading()

        // Tracking is skipped when no presenter is given, and the tap is recorded whether or not a
        // link arrived.
        trackingPresenter?.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CRM_BANNER))

        if (optional.isPresent) {
            optional.value?.executeAction()
        } else {
            Bus.Notification.send(
                Bus.Notification.Event.Snackbar(
                    text = StringInfo(
                        com.evmemex.datastore.R.string.generic_error
                    )
                )
            )
        }
    }
}
