/*
 * Puts the banner identifier's tracking value into a tracking map under the identifier key,
 * replacing any existing entry.
 */
package com.evmemex.tracking

internal class TrackingObjectActivateDebitCardBannerMapping(
  private val identifier: InputIdentifier.ActivateDebitCardBanner
) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    map["identifier"] = identifier.trackingValue
  }
}
