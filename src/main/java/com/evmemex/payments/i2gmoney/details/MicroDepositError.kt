/*
 * Turns any Throwable from the micro deposit call into an error Result of Unit.
 */
package com.evmemex.payments.i2gmoney.details

object MicroDepositError: ((Throwable) -> I2gMoneyDetailsRepository.Result<Unit>) {
    override fun invoke(error: Throwable): I2gMoneyDetailsRepository.Result<Unit> {
        return I2gMoneyDetailsRepository.Result.Error(error)
    }
}
