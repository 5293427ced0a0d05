/*
 * Maps each upstream event to the next suggestion selection, emitted as Any.
 */
package com.evmemex.document.item

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.observables.ConnectableObservable

internal class SuggestionSelectTrigger(
        private val suggestionSelects: ConnectableObservable<AddItemAutoComplete.SuggestedItem>
) : (Observable<Any>) -> ObservableSource<*> {
    override fun invoke(upstream: Observable<Any>): ObservableSource<*> =
            upstream.switchMapMaybe {
                suggestionSelects
                        .ofType(Any::class.java)
                        .firstElement()
            }
}
