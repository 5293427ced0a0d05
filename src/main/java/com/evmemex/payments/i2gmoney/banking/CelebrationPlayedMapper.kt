/*
 * Emits the celebration effect only when it has not yet been played; a true flag yields an empty
 * stream, so nothing reaches the view.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.ViewEffect
import io.reactivex.Observable

internal object CelebrationPlayedMapper : (Boolean) -> Observable<Any> {
    override fun invoke(isCelebrationPlayed: Boolean): Observable<Any> {
        return if (isCelebrationPlayed) {
            Observable.empty<Any>()
        } else {
            Observable.just<Any>(ViewEffect.PlayCelebration)
        }
    }
}
