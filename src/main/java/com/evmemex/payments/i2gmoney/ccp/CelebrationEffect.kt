/*
 * Emits the PlayCelebration view effect only when hasSeenCelebration is false; otherwise the
 * returned stream completes without emitting anything.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.Observable

internal object CelebrationEffect : (Boolean) -> Observable<Any> {

    override fun invoke(hasSeenCelebration: Boolean): Observable<Any> {
        return if (hasSeenCelebration) {
            Observable.empty()
        } else {
            Observable.just(I2gCcpContract.ViewEffect.PlayCelebration)
        }
    }
}
