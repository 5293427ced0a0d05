/*
 * Records a learn-more tap on the presenter's tracker for each TriggerLearnMore command and
 * returns Unit.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

internal class LearnMoreTracker(private val presenter: DebitCardPresenter) :
    Function1<DebitCardContract.Command.TriggerLearnMore, Unit> {
    override fun invoke(input: DebitCardContract.Command.TriggerLearnMore) =
        presenter.tracker.learnMoreTapped()
}
