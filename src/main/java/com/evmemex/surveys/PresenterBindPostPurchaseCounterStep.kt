/*
 * Reads the stored post-purchase counter asynchronously and takes a single result. It passes that
 * result to PresenterBindCounterIncrementStep, which reaches this step's presenter for its DAOs.
 */
package com.evmemex.surveys

import com.evmemex.datastore.takeSingleResult
import com.evmemex.preference.I2GPreference
import io.reactivex.Observable
import io.reactivex.functions.Function

class PresenterBindPostPurchaseCounterStep(val presenter: PostPurchaseSurvey.Presenter)
    : Function<Unit, Observable<Unit>> {

    override fun apply(it: Unit): Observable<Unit> {

        return presenter.preferenceDao
                .get<I2GPreference.PostPurchaseCounter>(I2GPreference.POST_PURCHASE_COUNTER)
                .async()
                .takeSingleResult()
                .flatMapObservable(PresenterBindCounterIncrementStep(this))
    }
}
