/*
 * Runs an external bank details sync by returning the presenter's syncExternalBankDetails stream,
 * with the sync command's fields unused.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import io.reactivex.ObservableSource

internal class SyncExternalBankDetails(
    private val presenter: I2gMoneyDetailsPresenter
) : (Command.ExternalBankDetails.Sync) -> ObservableSource<out Any> {
    override fun invoke(command: Command.ExternalBankDetails.Sync)= presenter.syncExternalBankDetails()
}
