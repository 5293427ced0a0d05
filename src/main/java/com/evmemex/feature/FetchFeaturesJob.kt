/*
 * Background job that requests the feature list from the server, passing the store currency, and
 * writes the reply into several local tables. The request runs synchronously in onRunWithContext.
 * The body is split into features, subscription details, quotas, banners, canvases and page CTAs,
 * and each part goes to its own DAO's replace. The replace results are joined with the imported
 * plus operator, sync() is called once on the joined result, and tracking.identify() runs after
 * that.
 */
package com.evmemex.feature

import com.birbit.android.jobqueue.Params
import com.evmemex.Serializer
import com.evmemex.datastore.model.BannerDao
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.PageCtaDao
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.di.LazyInjector
import com.evmemex.job.BaseJob
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.response.toList
import com.evmemex.network.response.toPageCta
import com.evmemex.network.response.toQuotas
import com.evmemex.network.response.toSubscriptionDetails
import com.evmemex.network.services.NappyService
import com.evmemex.paywall.billing.BillingService
import com.evmemex.paywall.billing.safeGetStoreCurrency
import com.evmemex.tracking.Tracking
import com.evmemex.datastore.plus

/**
 * The job runs only when a network is available. singleInstanceBy keeps at most one job with the
 * fetch_features id in the queue, so repeated requests collapse into one fetch.
 */
class FetchFeaturesJob : BaseJob(
    Params(BaseJob.Priority.NORMAL.ordinal).requireNetwork().singleInstanceBy("fetch_features")
) {

    private val apiService: NappyService by LazyInjector.instance()
    private val serializer: Serializer by LazyInjector.instance()
    private val billing: BillingService by LazyInjector.instance()

    private val settingsDao: SettingsDao by LazyInjector.instance()
    private val featureDao: FeatureDao by LazyInjector.instance()
    private val subscriptionDetailsDao: SubscriptionDetailsDao by LazyInjector.instance()
    private val quotaDao: QuotaDao by LazyInjector.instance()
    private val bannerDao: BannerDao by LazyInjector.instance()
    private val canvasDao: CanvasDao by LazyInjector.instance()
    private val pageCtaDao: PageCtaDao by LazyInjector.instance()

    private val tracking: Tracking by LazyInjector.instance()

    override fun onAdded() {}

    override fun onRunWithContext() {
        val response = apiService.features(
            billing.safeGetStoreCurrency(settingsDao),
            Feature.Name.FEATURE_LIST
        ).execute()
        // Both checks run before any DAO call. If either one throws, the local tables keep their
        // previous contents.
        response.throwIfError()
        val featuresResponse = response.bodyOrThrow()

        (featureDao
            .replace(featuresResponse.features.toList(serializer)) +
                subscriptionDetailsDao
                    .replace(featuresResponse.subscriptionDetails.toSubscriptionDetails()) +
                quotaDao
                    .replace(featuresResponse.subscriptionDetails.quotasContent.toQuotas()) +
                bannerDao.replace(featuresResponse.bannersAndCanvases.convertedBanners) +
                canvasDao.replace(featuresResponse.bannersAndCanvases.convertedCanvases) +
                pageCtaDao.replace(featuresResponse.bannersAndCanvases.pageCtas.map {
                    // Each map entry is converted by passing its key to toPageCta alongside the
                    // value.
                    it.value.toPageCta(it.key)
                }
                )).sync()

        // Identification runs only after the sync. It is skipped when the request or any earlier
        // step throws.
        tracking.identify()
    }
}
