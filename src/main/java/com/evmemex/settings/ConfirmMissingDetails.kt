/*
 * Shows a confirmation dialog about missing business details, using the given text as its message
 * and a close button as its positive action, and attaches dialog tracking to the resulting Boolean
 * stream.
 */
package com.evmemex.settings

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.trackDialogActions

import io.reactivex.ObservableSource

private class ConfirmMissingDetails(
    private val viewModel: CompanyProfile2.ViewModel,
    private val presenter: CompanyProfile2.Presenter
) : (String) -> ObservableSource<out Boolean> {

    override fun invoke(messageRes: String): ObservableSource<out Boolean> =
        viewModel.showConfirmation(
            title = StringInfo(R.string.settings_company_exit_info_missing_dialog_title),
            message = messageRes,
            positiveButton = StringInfo(R.string.close)
        )
            .trackDialogActions(
                presenter.dialogTrackingPresenter,
                TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.LEGAL_BUSINESS_DETAILS_MISSING),
                trackingElementAction = CloseTracking
            )

}
