/*
 * Converts each instant payout config settings value into one InstantPayout update command and
 * emits it in a one-item stream that completes right after.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.data.InstantPayoutConfigSettings

import io.reactivex.Observable

/**
 * Command subscriber to receive a new [InstantPayoutConfigSettings] object through command
 * [I2gMoneyDetailsContract.Command.InstantPayout.Update]
 */
internal object ObserveInstantPayoutUpdate :
    (InstantPayoutConfigSettings) -> Observable<Any> {
    override fun invoke(
        data: InstantPayoutConfigSettings
    ): Observable<Any> {
        // Each call builds a new command around the value it is given.
        return Observable.just(
            I2gMoneyDetailsContract.Command.InstantPayout.Update(
                instantPayoutConfigSettings = data
            )
        )
    }
}
