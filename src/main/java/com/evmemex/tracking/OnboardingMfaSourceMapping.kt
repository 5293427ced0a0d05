/*
 * Records where an MFA verification came from under the shared OTP source key, only when a source
 * is given.
 */
package com.evmemex.tracking

internal class OnboardingMfaSourceMapping(
    private val mfaVerifySource: String?
) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        mfaVerifySource?.let { properties[InputIdentifier.ExtraData.OTP_SOURCE.trackingValue] = it }
    }

}
