/*
 * Converts a document and settings pair into a tracking document.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Settings
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.toTrackingObject
import io.reactivex.functions.Function

internal object TrackingObjectMapper : Function<Pair<out Document, out Settings>, TrackingObject.Document> {

  override fun apply(pair: Pair<out Document, out Settings>): TrackingObject.Document {
    val (document, settings) = pair
    // isBankingAvailable and isCcpAvailable are fixed to false on every conversion, independent of
    // the settings or document contents.
    return document.toTrackingObject(settings, isBankingAvailable = false, isCcpAvailable = false)
  }
}
