/*
 * For each PhoneNumberClicked command, this calls phoneNumberToActivateDebitCardTapped on the
 * presenter's tracker and returns nothing.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

private class WorkflowPhoneNumberClickedTracker(private val presenter: DebitCardPresenter) :
    (DebitCardContract.Command.PhoneNumberClicked) -> Unit {
    override fun invoke(clicked: DebitCardContract.Command.PhoneNumberClicked) {
        presenter.tracker.phoneNumberToActivateDebitCardTapped()
    }
}
