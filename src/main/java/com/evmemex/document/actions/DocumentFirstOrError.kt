/*
 * Turns a Unit trigger into a Single of the first document the shared connectable stream emits.
 * That Single errors if the stream completes empty.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document

import io.reactivex.SingleSource
import io.reactivex.observables.ConnectableObservable

internal class DocumentFirstOrError(private val document: ConnectableObservable<Document>) : (Unit) -> SingleSource<out Document> {
    override fun invoke(unit: Unit) = document.firstOrError()
}
