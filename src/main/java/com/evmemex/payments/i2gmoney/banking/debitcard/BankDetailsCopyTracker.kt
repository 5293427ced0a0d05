/*
 * Reports a TrackCopyBankDetails command's bankDetailsCopyTrack value to the presenter's tracker
 * as a copy tap and returns Unit.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

internal class BankDetailsCopyTracker(private val presenter: DebitCardPresenter) :
    Function1<DebitCardContract.Command.TrackCopyBankDetails, Unit> {
    override fun invoke(details: DebitCardContract.Command.TrackCopyBankDetails) =
        presenter.tracker.bankDetailsCopyTapped(details.bankDetailsCopyTrack)
}
