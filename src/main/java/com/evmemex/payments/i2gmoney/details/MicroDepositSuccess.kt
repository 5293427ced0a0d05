/*
 * Ignores its Unit argument and always returns a successful Result that carries Unit.
 */
package com.evmemex.payments.i2gmoney.details

object MicroDepositSuccess: ((Unit) -> I2gMoneyDetailsRepository.Result<Unit>) {
    override fun invoke(result: Unit): I2gMoneyDetailsRepository.Result<Unit> {
        return I2gMoneyDetailsRepository.Result.Success(Unit)
    }
}
