/*
 * Pairs a tracking document with one value from the stored new-document boolean stream, delivered
 * as a Single.
 */
package com.evmemex.document.edit

import com.evmemex.tracking.TrackingObject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

internal class IsNewDocumentSingle(
  private val isNewDocumentStream: Observable<Boolean>
) : Function<TrackingObject.Document, Single<Pair<TrackingObject.Document, Boolean>>> {

  override fun apply(document: TrackingObject.Document): Single<Pair<TrackingObject.Document, Boolean>> =
    isNewDocumentStream
      .map { isNew -> document to isNew }
      .firstOrError()
}
