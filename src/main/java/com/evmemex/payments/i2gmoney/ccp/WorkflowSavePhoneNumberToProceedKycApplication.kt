/*
 * Hands saving the phone number and continuing the KYC application to the presenter and returns
 * its stream; nothing in the command is read.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.ObservableSource

internal class WorkflowSavePhoneNumberToProceedKycApplication(
    private val presenter: I2gCcpPresenter
) : (I2gCcpContract.Command.SavePhoneNumberToProceedKycApplication) -> ObservableSource<out Any> {
    override fun invoke(command: I2gCcpContract.Command.SavePhoneNumberToProceedKycApplication): ObservableSource<out Any> {
        return presenter.handleSavePhoneNumberToProceedKycApplication()
    }
}
