/*
 * Builds a callback that fills a mutable tracking map with email_verified and provider_type
 * entries.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.deeplink.generated.verifyAccount

internal fun TrackEmailVerifiedAction(featureSet: FeatureSet.DOC_ACTION) =
    { trackAction: MutableMap<String, Any> ->
        trackAction["email_verified"] =
            !featureSet.verifyAccount
                .hasWriteAccessWithPayload(VerificationRequiredCheck)

        // Provider type is hard coded.
        trackAction["provider_type"] = "Stripe"
    }
