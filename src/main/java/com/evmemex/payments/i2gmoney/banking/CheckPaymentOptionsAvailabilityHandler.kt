/*
 * Passes the availability-check command to the presenter and returns the presenter's observable,
 * with no logic of its own.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import io.reactivex.ObservableSource

internal class CheckPaymentOptionsAvailabilityHandler(private val presenter: I2gMoneyBankingPresenter) :
    (Command.CheckPaymentOptionsAvailability) -> ObservableSource<out Any> {
    override fun invoke(data: Command.CheckPaymentOptionsAvailability): ObservableSource<out Any> =
        presenter.handlePaymentOptionsAvailability(data.phoneNumber.orEmpty())
}
