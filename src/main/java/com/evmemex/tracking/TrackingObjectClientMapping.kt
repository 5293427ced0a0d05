/*
 * Writes the client's local and server ids into a tracking map, and stores null for either one
 * when it is missing.
 */
package com.evmemex.tracking

internal class TrackingObjectClientMapping(
  private val localId: String?,
  private val serverId: String?
) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    map["client_local_id"] = localId
    map["client_id"] = serverId
  }
}
