/*
 * Adds the MFA verify source under the key taken from OTP_SOURCE's tracking value, but only when
 * the source is non-null.
 */
package com.evmemex.tracking

internal class TrackingObjectEnforceMfaMapping(
  private val mfaVerifySource: String?
) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    mfaVerifySource?.let {
      map[InputIdentifier.ExtraData.OTP_SOURCE.trackingValue] = it
    }
  }
}
