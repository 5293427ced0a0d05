/*
 * Builds the error callback for the charge-a-card sync: it hides loading, records a tracked sync
 * error, then posts a snackbar message.
 */
package com.evmemex.document.actions

import com.evmemex.StringInfo
import com.evmemex.document.actions.DocumentActions.Presenter
import com.evmemex.document.actions.DocumentActions.ViewModel
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import com.evmemex.tracking.InputIdentifier.UserInteractionSideEffect

internal fun SyncErrorHandler(viewModel: ViewModel, presenter: Presenter) =
    { _: Throwable ->
        viewModel.hideLoading()

        presenter.trackPaymentOptionsSyncError(
            "unsynced_invoice",
            UserInteractionSideEffect.I2G_CAC_ERROR
        )

        presenter.notificationBus.send(
            Bus.Notification.Event.Snackbar(
                message = StringInfo(R.string.charge_a_card_sync_error_invoice_preview)
            )
        )
    }
