/*
 * Maps any trigger to an empty Observable, which completes immediately and emits no Document.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import io.reactivex.Observable
import io.reactivex.ObservableSource

private object SyncIfNeededSecond : (Unit) -> ObservableSource<out Document> {
    override fun invoke(trigger: Unit): ObservableSource<out Document> {
        return Observable.empty()
    }
}
