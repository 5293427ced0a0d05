/*
 * Applies a quota consumption locally as soon as the job is queued, then later refreshes quotas,
 * quota-type banners and quota-type canvases from the server. onAdded writes the local change
 * without waiting. onRunWithContext runs after a two-second delay once network is available. It
 * fetches using the store currency and the cached paywall type, then replaces local data through
 * one chained sync call.
 */
package com.evmemex.growth

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.BannerDao
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.feature.payload.PaywallPayload
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.plus
import com.evmemex.di.LazyInjector
import com.evmemex.job.BaseJob
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.response.toQuotas
import com.evmemex.network.services.NappyService
import com.evmemex.paywall.billing.BillingService
import com.evmemex.paywall.billing.safeGetStoreCurrency

/**
 * A null consumeType makes onAdded record nothing, so the job only refreshes.
 */
class ConsumeQuotaJob(
        private val quotaName: Quota.Name,
        private val consumeType: QuotaDao.ConsumeType?
) : BaseJob(Params(Priority.BACKGROUND.ordinal).delayInMs(2000L).requireNetwork()) {

    private val apiService by LazyInjector.instance<NappyService>()
    private val quotaDao by LazyInjector.instance<QuotaDao>()
    private val settingsDao by LazyInjector.instance<SettingsDao>()
    private val featureDao by LazyInjector.instance<FeatureDao>()
    private val bannerDao by LazyInjector.instance<BannerDao>()
    private val canvasDao by LazyInjector.instance<CanvasDao>()

    private val billingService by LazyInjector.instance<BillingService>()

    override fun onRunWithContext() {
        val storeCurrency = billingService.safeGetStoreCurrency(settingsDao)
        // Throws when no paywall payload is cached, failing the run; the cast below throws if the
        // payload is not a PaywallPayload.
        val paywallPayload = featureDao.getFeatureWithPayload(Feature.Name.PAYWALL)
            .sync().result ?: throw RuntimeException("No payload type available in cache")
        // throwIfError runs before bodyOrThrow so error responses fail the job rather than
        // yielding data.
        val response = apiService.quotaBannersAndCanvases(storeCurrency, (paywallPayload.payload as PaywallPayload).paywallType)
            .execute().also { it.throwIfError() }.bodyOrThrow()
       // Only quota-type banners and canvases are replaced; the three writes are chained with plus
       // and executed by sync.
       val quotas = response.quotaBannersAndCanvases.quotasContent.toQuotas()

        (
            quotaDao.replace(quotas) +
            bannerDao.replaceOnlyQuotaType(response.quotaBannersAndCanvases.convertedBanners) +
            canvasDao.replaceOnlyQuotaType(response.quotaBannersAndCanvases.convertedCanvases)
        )
            .sync()
    }

    override fun onAdded() {
        // Runs when the job is added, before the delayed network run, so the local consumption is
        // recorded even while offline.
        consumeType?.let {
            quotaDao.consumeQuota(quotaName, it)
                    .asyncSubscribe()
        }
    }

}
