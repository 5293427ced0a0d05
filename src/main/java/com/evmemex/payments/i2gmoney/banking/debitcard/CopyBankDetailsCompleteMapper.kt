/*
 * Maps every TrackCopyBankDetails command to the single Complete command without reading it.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

internal object CopyBankDetailsCompleteMapper :
    Function1<DebitCardContract.Command.TrackCopyBankDetails, DebitCardContract.Command.Complete> {
    override fun invoke(details: DebitCardContract.Command.TrackCopyBankDetails) =
        DebitCardContract.Command.Complete
}
