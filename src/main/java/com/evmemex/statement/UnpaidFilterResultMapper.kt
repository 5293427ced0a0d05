/*
 * Turns the filter dialog's boolean into new statement params, first logging which button was
 * chosen with the filter screen's tracking data.
 */
package com.evmemex.statement

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import io.reactivex.functions.Function

internal class UnpaidFilterResultMapper(private val dialog: UnpaidFilterDialog) : Function<Boolean, StatementParams> {
    override fun apply(onlyUnpaidInvoices: Boolean): StatementParams {
        val button = when(onlyUnpaidInvoices) {
            true -> TrackingAction.ButtonTapped(InputIdentifier.Button.UNPAID)
            else -> TrackingAction.ButtonTapped(InputIdentifier.Button.ALL_DOCUMENTS)
        }
        dialog.presenter.trackAction(button, extraDataMapping = UnpaidFilterTracking)
        // Copies the cached filter so only the unpaid flag changes; for example, true keeps every
        // other field and sets onlyUnpaidInvoices to true.
        return dialog.presenter.viewStateCache.filter.copy(onlyUnpaidInvoices = onlyUnpaidInvoices)
    }
}
