/*
 * Puts the alert banner identifier's tracking value into a tracking map under the identifier key.
 */
package com.evmemex.tracking

internal class TrackingObjectAlertBannerMapping(
  private val identifier: InputIdentifier.AlertBanner
) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    map["identifier"] = identifier.trackingValue
  }
}
