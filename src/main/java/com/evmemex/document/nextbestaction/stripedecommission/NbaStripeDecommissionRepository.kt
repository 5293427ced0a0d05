/*
 * Reads the stripe decommission feature record and turns its payload into a bucket for the
 * next-best-action screen. It returns null when there is nothing to parse.
 */
package com.evmemex.document.nextbestaction.stripedecommission

import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.feature.payload.StripeDecommissionPayload
import com.evmemex.di.DI
import com.evmemex.document.nextbestaction.NbaHelper
import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket

class NbaStripeDecommissionRepository(
    private val featureDao: FeatureDao = DI.instance()
) {

    suspend fun getStripeDecommissionBucket(): StripeDecommissionBucket? {
        // The awaited result can be null; the next line handles that case.
        val featureWithPayload = featureDao.getFeatureWithPayload(Feature.Name.STRIPE_DECOMMISSION_2024).await()
        // A missing feature or null payload returns null early. A payload of another type throws
        // ClassCastException, because this is a plain cast to a nullable type.
        val stripeDecommissionPayload = featureWithPayload?.payload as StripeDecommissionPayload? ?: return null
        // NbaHelper does the parsing, and its result may itself be null.
        return NbaHelper.parseStripeDecommissionPayload(stripeDecommissionPayload)
    }

    private companion object
}
