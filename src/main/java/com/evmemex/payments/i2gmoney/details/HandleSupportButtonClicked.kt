/*
 * Handles a support button click by returning the stream from the presenter's
 * handleChatEnablement; the click command carries nothing that is used.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import io.reactivex.ObservableSource

internal class HandleSupportButtonClicked(
    private val presenter: I2gMoneyDetailsPresenter
) : (Command.SupportButtonClicked) -> ObservableSource<out Any> {
    override fun invoke(command: Command.SupportButtonClicked): ObservableSource<out Any> =
        presenter.handleChatEnablement()
}
