/*
 * Builds the navigate-to-KYC-form effect from the presenter's previous screen name, read each time
 * a command is mapped rather than once at construction.
 */
package com.evmemex.payments.i2gmoney.banking

private class TriggerKycFormToViewEffect(
    private val presenter: I2gMoneyBankingPresenter
) : (I2gMoneyBankingContract.Command.TriggerKycForm) -> I2gMoneyBankingContract.ViewEffect.NavigateToKycForm {
    override fun invoke(command: I2gMoneyBankingContract.Command.TriggerKycForm) =
        I2gMoneyBankingContract.ViewEffect.NavigateToKycForm(
            presenter.previousScreenName
        )
}
