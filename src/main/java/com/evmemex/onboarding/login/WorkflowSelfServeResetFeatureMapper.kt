/*
 * Reads the MFA self-serve reset flag from the PreRegFeaturesResponse features, treating a missing
 * flag as false.
 */
package com.evmemex.onboarding.login

import com.evmemex.network.response.PreRegFeaturesResponse

object WorkflowSelfServeResetFeatureMapper: (PreRegFeaturesResponse) -> Boolean {
    override fun invoke(featureInfo: PreRegFeaturesResponse): Boolean =
            featureInfo.features.mfaSelfServeReset ?: false
}
