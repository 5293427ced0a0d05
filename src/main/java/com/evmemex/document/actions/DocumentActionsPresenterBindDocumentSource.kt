/*
 * Answers each trigger with the next document emitted by the shared stream, wrapped as a Single
 * that fails if the stream completes without emitting one.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import io.reactivex.SingleSource
import io.reactivex.observables.ConnectableObservable
import kotlin.Unit

class DocumentActionsPresenterBindDocumentSource(private val document: ConnectableObservable<Document>) : (Unit) -> SingleSource<out Document> {
        override fun invoke(trigger: Unit): SingleSource<out Document> = document.firstOrError()
    }
