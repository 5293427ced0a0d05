package com.evmemex.home.insights.feature.data

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object InsightsEvent {
    private val fullyPaidSubject = PublishSubject.create<Unit>()

    /**
     * hide() exposes only the Observable, so callers cannot push events into the subject.
     */
    fun onEvent(): Observable<Unit> = fullyPaidSubject.hide()
}
