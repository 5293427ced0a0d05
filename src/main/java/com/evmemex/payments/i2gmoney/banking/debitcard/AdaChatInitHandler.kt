/*
 * Turns a TriggerAdaChat command into the presenter's handleInitAdaChat stream, passing the
 * command's addressMetaTag and supportType unchanged.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.ObservableSource

internal class AdaChatInitHandler(private val presenter: DebitCardPresenter) :
    Function1<DebitCardContract.Command.TriggerAdaChat, ObservableSource<out Any>> {
    override fun invoke(data: DebitCardContract.Command.TriggerAdaChat) =
        presenter.handleInitAdaChat(data.addressMetaTag, data.supportType)
}
