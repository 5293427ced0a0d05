/*
 * Writes the document type's trackingName into a tracking map under document_type, replacing any
 * earlier entry.
 */
package com.evmemex.tracking

import com.evmemex.datastore.model.DocumentType

internal class TrackingObjectDocumentListMapping(
  private val documentType: DocumentType
) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    map["document_type"] = documentType.trackingName
  }
}
