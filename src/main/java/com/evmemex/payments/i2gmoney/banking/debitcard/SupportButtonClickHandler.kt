/*
 * Passes a SupportButtonClicked command's supportType to the presenter's handleSupportButtonClick
 * and returns its stream; SupportButtonClickTracker accepts this same command type.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.ObservableSource

internal class SupportButtonClickHandler(private val presenter: DebitCardPresenter) :
    Function1<DebitCardContract.Command.SupportButtonClicked, ObservableSource<out Any?>> {
    override fun invoke(command: DebitCardContract.Command.SupportButtonClicked): ObservableSource<out Any?> =
        presenter.handleSupportButtonClick(command.supportType)
}
