/*
 * Maps an AddPhoneNumber command to the stream returned by the presenter's handleAddPhoneNumber;
 * nothing in the command is read.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.ObservableSource

internal class WorkflowAddPhoneNumber(
    private val presenter: I2gCcpPresenter
) : (I2gCcpContract.Command.AddPhoneNumber) -> ObservableSource<out Any> {
    override fun invoke(command: I2gCcpContract.Command.AddPhoneNumber): ObservableSource<out Any> = presenter.handleAddPhoneNumber()
}
