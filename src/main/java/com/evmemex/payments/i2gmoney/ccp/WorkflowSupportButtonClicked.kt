/*
 * Hands a support-button click to the presenter's handleSupportButtonClicked and returns the
 * resulting stream unchanged; no data in the command is used here.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.ObservableSource

internal class WorkflowSupportButtonClicked(
    private val presenter: I2gCcpPresenter
) : (I2gCcpContract.Command.SupportButtonClicked) -> ObservableSource<out Any> {
    override fun invoke(command: I2gCcpContract.Command.SupportButtonClicked): ObservableSource<out Any> {
        return presenter.handleSupportButtonClicked()
    }
}
