/*
 * Writes a document's local and server ids, revision id, number and tracking type name into a
 * tracking map. Null ids and a null number are stored as null values, not left out.
 */
package com.evmemex.tracking

import com.evmemex.datastore.model.DocumentType

internal class TrackingObjectEmailComposerMapping(
  private val localId: String?,
  private val serverId: String?,
  private val revisionId: String?,
  private val number: String?,
  private val type: DocumentType
) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    map["document_local_id"] = localId
    map["document_id"] = serverId
    map["document_revision_id"] = revisionId
    map["document_number"] = number
    map["document_type"] = type.trackingName
  }
}
