/*
 * Tells whether a page's blocking feature is present, by looking it up through an injected
 * FeatureDao and mapping isPresent to a boolean.
 */
package com.evmemex.uipattern

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.LazyInjector
import com.evmemex.di.LazyInjectorProperty
import com.evmemex.growth.BlockupPage
import com.evmemex.growth.blockingFeature
import io.reactivex.Single

class SimpleFeatureBlockedPresenter(page: BlockupPage) {
    private val featureDao: FeatureDao by LazyInjector.instance()

    /**
     * This is built during construction, so featureDao must stay declared above it.
     */
    val isFeatureBlocked: Single<Boolean> =
            page.blockingFeature(featureDao).map { it.isPresent }
}
