/*
 * Fetches combined settings and the current user from the network, then overwrites the local
 * stores for settings, account, features, subscription details, quotas, banners, canvases, page
 * CTAs and the user. The DAO calls are joined with plus and run by one sync call. That write
 * happens only after both requests succeed, because each request throws on an error response or a
 * missing body. Afterwards the stored user's email becomes the account name, account listeners are
 * notified, and tracking identify is called.
 */
package com.evmemex.settings.job

import com.birbit.android.jobqueue.Params
import com.evmemex.Serializer
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.auth.userName
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.AccountDetailsDao
import com.evmemex.datastore.model.BannerDao
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.PageCtaDao
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.model.User
import com.evmemex.datastore.model.UserDao
import com.evmemex.datastore.plus
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.network.response.UnitedSettingsResponse
import com.evmemex.network.response.UserResponse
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
import timber.log.Timber

/**
 * A true background flag picks the BACKGROUND priority ordinal, and false picks UI. requireNetwork
 * keeps the job from running offline.
 */
class UnitedGetSettingsJob(background: Boolean) :
    BaseJob(Params((if (background) BaseJob.Priority.BACKGROUND else BaseJob.Priority.UI).ordinal).requireNetwork()) {

    companion object {}

    private val billing by providerDelegate<BillingService>()
    private val api by providerDelegate<NappyService>()
    private val serializer by providerDelegate<Serializer>()

    private val settingsDao by providerDelegate<SettingsDao>()
    private val accountDetailsDao by providerDelegate<AccountDetailsDao>()
    private val featureDao by providerDelegate<FeatureDao>()
    private val subscriptionDetailsDao by providerDelegate<SubscriptionDetailsDao>()
    private val quotaDao by providerDelegate<QuotaDao>()
    private val bannerDao by providerDelegate<BannerDao>()
    private val canvasDao by providerDelegate<CanvasDao>()
    private val pageCtaDao by providerDelegate<PageCtaDao>()
    private val userDao by providerDelegate<UserDao>()
    private val tracking by providerDelegate<Tracking>()

    override fun onAdded() {
    }

    override fun onRunWithContext() {

        // The store currency comes from billing, with settingsDao passed in. FEATURE_LIST names
        // the features to request. throwIfError runs before bodyOrThrow, so an error response
        // throws before its body is read.
        val unitedSettingsData: UnitedSettingsResponse = api.unitedSettings(
            billing.safeGetStoreCurrency(settingsDao),
            Feature.Name.FEATURE_LIST
        ).execute()
            .also { it.throwIfError() }
            .bodyOrThrow()

        // This request runs only after the settings request has succeeded. If it fails, nothing
        // has been written locally yet.
        val userData: UserResponse = api.user().execute()
            .also { it.throwIfError() }
            .bodyOrThrow()

        (settingsDao.replaceIfNotDirty(unitedSettingsData.settings) +
                accountDetailsDao.replace(unitedSettingsData.account) +
                featureDao.replace(unitedSettingsData.features.toList(serializer)) +
                subscriptionDetailsDao.replace(unitedSettingsData.subscriptionDetails.toSubscriptionDetails()) +
                quotaDao.replace(unitedSettingsData.subscriptionDetails.quotasContent.toQuotas()) +
                bannerDao.replace(unitedSettingsData.bannersAndCanvases.convertedBanners) +
                canvasDao.replace(unitedSettingsData.bannersAndCanvases.convertedCanvases) +
                pageCtaDao.replace(unitedSettingsData.bannersAndCanvases.pageCtas.map {
                    // Each page CTA map entry becomes a PageCta, built from its value with its key
                    // passed in. Settings use replaceIfNotDirty, while every other store uses
                    // replace.
                    it.value.toPageCta(it.key)
                }) +
                userDao.replace(userData.user))
            .sync()
        // Logs the raw page CTA map and only the canvas names, at debug level.
        Timber.d(
            "UnitedGetSettingsJob - page_ctas: ${unitedSettingsData.bannersAndCanvases.pageCtas}, " +
            "canvas: ${unitedSettingsData.bannersAndCanvases.convertedCanvases.map { it.name }}"
        )
        // Reads the user back from userDao after the write above. The result is cast to
        // QueryResult so its email can be read.
        contextScope.account.userName = (userDao.getOrCreate().sync() as QueryDaoCall.QueryResult<User>).result.email
        // Runs only after userName has been set, so notified listeners see the new name.
        AccountManagerHelper.notifyChanges()
        tracking.identify()
    }
}
