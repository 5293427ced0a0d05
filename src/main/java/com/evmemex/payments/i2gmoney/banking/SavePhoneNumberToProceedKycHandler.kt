/*
 * Ignores the command's contents and returns the stream from the presenter's handler that saves
 * the phone number to proceed with the KYC application.
 */
package com.evmemex.payments.i2gmoney.banking

import io.reactivex.ObservableSource

private class SavePhoneNumberToProceedKycHandler(
    private val presenter: I2gMoneyBankingPresenter
) : (I2gMoneyBankingContract.Command.SavePhoneNumberToProceedKyc) -> ObservableSource<out Any> {
    override fun invoke(command: I2gMoneyBankingContract.Command.SavePhoneNumberToProceedKyc): ObservableSource<out Any> {
        return presenter.handleSavePhoneNumberToProceedKycApplication()
    }
}
