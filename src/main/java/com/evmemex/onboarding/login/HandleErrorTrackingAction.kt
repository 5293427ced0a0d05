/*
 * Writes the server error code into the tracking payload in place, under the error-code key,
 * replacing any earlier value there.
 */
package com.evmemex.onboarding.login

import com.evmemex.tracking.InputIdentifier

class HandleErrorTrackingAction(private val serverErrorCode: String) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(trackAction: MutableMap<String, Any>) {
        trackAction[InputIdentifier.ExtraData.ERROR_CODE.trackingValue] = serverErrorCode
    }
}
