/*
 * Maps each add-phone-number trigger to the single navigate-to-add-phone-number view effect,
 * ignoring the command's contents.
 */
package com.evmemex.payments.i2gmoney.banking

private object TriggerAddPhoneNumberFlowToViewEffect :
    (I2gMoneyBankingContract.Command.TriggerAddPhoneNumberFlow) -> I2gMoneyBankingContract.ViewEffect.NavigateToAddPhoneNumber {
    override fun invoke(command: I2gMoneyBankingContract.Command.TriggerAddPhoneNumberFlow) =
        I2gMoneyBankingContract.ViewEffect.NavigateToAddPhoneNumber
}
