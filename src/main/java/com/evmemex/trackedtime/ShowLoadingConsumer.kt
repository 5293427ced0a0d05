/*
 * Shows the loading indicator when a submission arrives, taking the same click, view state and
 * cache triple that CreateAndBillDocument receives; HideLoadingConsumer or LogBillingError hides
 * it again.
 */
package com.evmemex.trackedtime

import com.evmemex.preference.I2GPreference
import io.reactivex.functions.Consumer
import kotlin.Unit

internal class ShowLoadingConsumer(private val viewModel: TimeBillToInvoice.ViewModel) :
    Consumer<Triple<Unit, TimeBillToInvoice.ViewState, I2GPreference.TimeBillToCache>> {
    override fun accept(triple: Triple<Unit, TimeBillToInvoice.ViewState, I2GPreference.TimeBillToCache>) {
        viewModel.showLoading()
    }
}
