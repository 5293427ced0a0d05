/*
 * Records a limits tap on the presenter's tracker for each TriggerLimits command.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

internal class LimitsTracker(private val presenter: DebitCardPresenter) :
    Function1<DebitCardContract.Command.TriggerLimits, Unit> {
    override fun invoke(limits: DebitCardContract.Command.TriggerLimits) =
        presenter.tracker.limitsTapped()
}
