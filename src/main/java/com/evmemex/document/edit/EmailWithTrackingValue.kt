/*
 * Pairs a user's email with a tracking value fixed at construction, emitting that pair once as a
 * single-item observable.
 */
package com.evmemex.document.edit

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class EmailWithTrackingValue(private val trackingValue: String): (String) -> ObservableSource<out Pair<String, String>> {
    override fun invoke(userEmail: String): ObservableSource<out Pair<String, String>> {
        return Observable.just(Pair(userEmail, trackingValue))
    }
}
