/*
 * Answers a TriggerZendesk command with the presenter's handleInitZendeskSupport stream; no field
 * of the command is read.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.ObservableSource

internal class ZendeskInitHandler(private val presenter: DebitCardPresenter) :
    Function1<DebitCardContract.Command.TriggerZendesk, ObservableSource<out Any?>> {
    override fun invoke(input: DebitCardContract.Command.TriggerZendesk) =
        presenter.handleInitZendeskSupport()
}
