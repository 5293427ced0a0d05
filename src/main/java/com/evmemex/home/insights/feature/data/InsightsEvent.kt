package com.evmemex.home.insights.feature.data

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object InsightsEvent {
    private val fullyPaidSubject = PublishSubject.create<Unit>()

    /**
     * hide() exposes only the Observable, so events go into the subject only through emit().
     */
    fun onEvent(): Observable<Unit> = fullyPaidSubject.hide()

    /**
     * Called once an invoice marked fully paid has reached the server, so the insights refetch.
     */
    fun emit() = fullyPaidSubject.onNext(Unit)
}
