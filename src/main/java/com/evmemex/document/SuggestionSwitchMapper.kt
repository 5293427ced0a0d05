/*
 * Lets each upstream emission wait for one value from the shared suggestionSelects stream and emit
 * it.
 */
package com.evmemex.document

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.observables.ConnectableObservable

/**
 * switchMapMaybe drops a pending wait when upstream emits again, and a connectable source emits
 * only once connected.
 */
class SuggestionSwitchMapper(val suggestionSelects: ConnectableObservable<Any>) :
        Function<Observable<Any>, ObservableSource<*>> {
    // Each upstream emission switches to the next suggestion selection.
    override fun apply(upstream: Observable<Any>): Observable<Any> =
            upstream.switchMapMaybe { suggestionSelects.cast(Any::class.java).firstElement() }
}
