/*
 * Starts bank linking by returning the presenter's handleUnitOtp stream; no field of the
 * TriggerBankLinking command is read.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.ObservableSource

internal class BankLinkingHandler(private val presenter: DebitCardPresenter) :
    Function1<DebitCardContract.Command.TriggerBankLinking, ObservableSource<out Any?>> {
    override fun invoke(input: DebitCardContract.Command.TriggerBankLinking) =
        presenter.handleUnitOtp()
}
