/*
 * Wraps a resolved availability value, such as the output of AvailabilityResolver, in a successful
 * repository Result so it can be used as a mapping function.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability

object AvailabilityResultWrapper: ((I2gMoneyAvailability) -> I2gMoneyDetailsRepository.Result<I2gMoneyAvailability>) {
    override fun invoke(
        availability: I2gMoneyAvailability
    ): I2gMoneyDetailsRepository.Result<I2gMoneyAvailability> {
        return I2gMoneyDetailsRepository.Result.Success(availability)
    }
}
