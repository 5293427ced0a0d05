/*
 * Wraps an availability value in a one-item stream holding the matching update command, so
 * whatever subscribes re-emits that value as a command and then the stream completes.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability

import io.reactivex.Observable

/**
 * Command subscriber to receive a new [I2gMoneyAvailability] object through command
 * [I2gMoneyDetailsContract.Command.Availability.Update]
 */
internal object CheckAvailabilityUpdate :
    (I2gMoneyAvailability) -> Observable<Any>
{
    override fun invoke(
        availability: I2gMoneyAvailability
    ): Observable<Any> {
        return Observable.just(
            I2gMoneyDetailsContract.Command.Availability.Update(
                availability = availability
            )
        )
    }
}
