/*
 * Copies account identity fields into a tracking property map and overwrites any values already
 * stored under those keys.
 */
package com.evmemex.tracking

internal class TrackingObjectAccountMapping(
  private val email: String?,
  private val accountId: String?,
  private val userId: String?,
  private val variantKey: InputIdentifier.VariantKey?
) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    map["email"] = email
    map["account_id"] = accountId
    map["i2g_user_id"] = userId
    // Unlike the ids, a null variant key leaves this key absent rather than null.
    variantKey?.let { map["variant_key"] = it.trackingValue }
  }
}
