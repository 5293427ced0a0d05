/*
 * Reports whether account owner onboarding is enabled by reading that feature with its payload
 * from FeatureDao and mapping the payload to a Boolean.
 */
package com.evmemex.ftu

import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.providerDelegate
import com.evmemex.datastore.model.feature.payload.isEnabled
import io.reactivex.Single

@Suppress("unused")
class FtuOnboardingEntry {
    private val featureDao: FeatureDao by providerDelegate()

    fun onboardingPayloadEnabled(): Single<Boolean> {
        // async runs before takeSingleResult, so the caller gets a Single holding one Boolean.
        return featureDao.getFeatureWithPayload(Feature.Name.FTU_ACCOUNT_OWNER_ONBOARDING)
            .async()
            .takeSingleResult()
            .map { it.payload.isEnabled() }
    }
}
