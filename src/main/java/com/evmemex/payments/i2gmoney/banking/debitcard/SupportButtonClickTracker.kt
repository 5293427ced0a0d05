/*
 * Records a support tap, with the command's supportType, on the presenter's tracker and returns
 * Unit.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

internal class SupportButtonClickTracker(private val presenter: DebitCardPresenter) :
    Function1<DebitCardContract.Command.SupportButtonClicked, Unit> {
    override fun invoke(command: DebitCardContract.Command.SupportButtonClicked) {
        presenter.tracker.supportTapped(command.supportType)
    }
}
