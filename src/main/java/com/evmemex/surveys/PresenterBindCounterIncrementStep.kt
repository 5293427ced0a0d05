/*
 * Adds one to the post-purchase counter it receives, then either marks the survey dismissed in
 * settings or stores the new count. It emits Unit once that write completes.
 */
package com.evmemex.surveys

import com.evmemex.preference.I2GPreference
import com.evmemex.rx.onCompleteEmitUnit
import io.reactivex.Observable
import io.reactivex.functions.Function

class PresenterBindCounterIncrementStep(private val outer: PresenterBindPostPurchaseCounterStep)
    : Function<I2GPreference.PostPurchaseCounter, Observable<Unit>> {

    override fun apply(counter: I2GPreference.PostPurchaseCounter): Observable<Unit> {
        // This mutates the counter object that was passed in, and the countReached check below
        // runs after this increment.
        counter.count += 1

        // Once the counter is reached the survey is marked dismissed, otherwise the new count is stored
        val result =  if (counter.countReached) {
             outer.presenter.settingsDao
                     .mutatePostPurchaseInfo(PresenterBindDismissStateUpdate)
                     .async()
        } else {
            outer.presenter.preferenceDao
                    .put(I2GPreference.POST_PURCHASE_COUNTER, counter)
                    .async()
        }

        return result.onCompleteEmitUnit()
    }
}
