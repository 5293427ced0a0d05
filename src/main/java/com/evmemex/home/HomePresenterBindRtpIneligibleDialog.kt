package com.evmemex.home

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.trackDialogActions
import io.reactivex.Observable

internal class HomePresenterBindRtpIneligibleDialog(
    private val viewModel: Home.ViewModel,
    private val presenter: Home.Presenter
) : () -> Observable<Boolean> {
    override fun invoke(): Observable<Boolean> {
        // Shows the RTP-ineligible dialog, tracked under the ineligible-bank identifier, and each
        // result is turned into a button tap by HomePresenterBindRtpIneligibleDialogAction.
        return viewModel.showRtpIneligibleDialog.trackDialogActions(presenter.homeDialogTracking, TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.RTP_INELIGIBLE_BANK), trackingElementAction = HomePresenterBindRtpIneligibleDialogAction)
    }
}
