/*
 * Records a list entry's source, document type and position in a tracking map, and stores source
 * even when it is null.
 */
package com.evmemex.tracking

import com.evmemex.datastore.model.DocumentType

internal class TrackingObjectAutoListMapping(
  private val source: String?,
  private val type: DocumentType,
  private val listPosition: Int
) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    map["source"] = source
    // Stores type.name, while the document mappings here store type.trackingName.
    map["type"] = type.name
    map["list_position"] = listPosition
  }
}
