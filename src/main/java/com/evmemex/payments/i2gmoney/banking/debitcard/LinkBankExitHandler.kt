/*
 * Passes the LinkBankExit command's exitReason to the presenter's handleLinkBankExit and returns
 * the stream that call produces, unchanged.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.ObservableSource

internal class LinkBankExitHandler(private val presenter: DebitCardPresenter) :
    Function1<DebitCardContract.Command.LinkBankExit, ObservableSource<out Any?>> {
    override fun invoke(command: DebitCardContract.Command.LinkBankExit) =
        presenter.handleLinkBankExit(command.exitReason)
}
