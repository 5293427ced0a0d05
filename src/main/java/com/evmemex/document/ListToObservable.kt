/*
 * Turns a document list into an Observable that emits each document in list order, then completes;
 * an empty list only completes.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import io.reactivex.Observable
import io.reactivex.ObservableSource

object ListToObservable : (List<Document>) -> ObservableSource<out Document> {

    override fun invoke(list: List<Document>): ObservableSource<out Document> = Observable.fromIterable(list)
}
