/*
 * Converts a PhoneNumberClicked command into an ExecutePhoneNumber effect carrying the same phone
 * number, returned directly rather than as a stream.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

private object WorkflowPhoneNumberMapper :
    (DebitCardContract.Command.PhoneNumberClicked) -> DebitCardContract.ViewEffect.ExecutePhoneNumber {
    override fun invoke(command: DebitCardContract.Command.PhoneNumberClicked): DebitCardContract.ViewEffect.ExecutePhoneNumber =
        DebitCardContract.ViewEffect.ExecutePhoneNumber(command.phoneNumber)
}
