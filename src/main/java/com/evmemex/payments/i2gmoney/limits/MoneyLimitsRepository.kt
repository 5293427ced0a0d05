/*
 * Builds the payout limit view of the I2g money account from the app settings, a remote money
 * context fetched through I2gMoneyService and the copy of that context cached in
 * I2gMoneyContextDao. The approval status of the CCP and banking applications in the settings
 * decides which MoneyLimit shape is built: Banking, Ccp, Both or None. The fetch methods refresh
 * the cache from the network when online and fall back to the cache-only get methods when offline.
 * The class also checks feature flags, starts the Zendesk chat bot and submits limit increase
 * requests.
 */
package com.evmemex.payments.i2gmoney.limits

import com.evmemex.datastore.model.feature.payload.VariantPayload
import com.evmemex.coroutines.await
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.model.feature.payload.isAdaEnable
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.di.getDI
import com.evmemex.helpcenter.ZendeskHelper
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.throwIfError
import com.evmemex.payments.i2gmoney.replaceWithResponse
import com.evmemex.payments.i2gmoney.banking.data.BankingPartnerBankAccountSummary
import com.evmemex.payments.i2gmoney.banking.data.BankingSettings
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpPayoutLimits
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.limits.data.MoneyLimit
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyLimitIncreaseRequest

class MoneyLimitsRepository(
    private val i2gMoneyApiService: I2gMoneyService = getDI().instance(),
    private val rxNetwork: RxNetwork = getDI().instance(),
    private val settingsDao: SettingsDao = getDI().instance(),
    private val i2gMoneyDao: I2gMoneyContextDao = getDI().instance(),
    private val featureDao: FeatureDao = getDI().instance(),
    private val subscriptionDao: SubscriptionDetailsDao = getDI().instance(),
) {
    /**
     * Which of the two products are approved; getI2gMoneyApplicationType derives it and
     * fetchLimits and getLimits use it to choose a builder.
     */
    private enum class I2gMoneyApplicationType {
        BOTH, BANKING, CCP, NONE;
    }

    /**
     * Each settings getter below reads the settings record on its own, so this makes two reads.
     * Example: CCP approved and banking not approved gives CCP, and fetchLimits then runs
     * fetchCcpLimits.
     */
    private suspend fun getI2gMoneyApplicationType(): I2gMoneyApplicationType {
        val ccpApproved = getCcpSettings().applicationStatus.isApproved()
        val bankingApproved = getBankingSettings().isApproved()

        return when {
            ccpApproved && bankingApproved -> I2gMoneyApplicationType.BOTH
            ccpApproved -> I2gMoneyApplicationType.CCP
            bankingApproved -> I2gMoneyApplicationType.BANKING
            else -> I2gMoneyApplicationType.NONE
        }
    }

    suspend fun checkIsNetworkConnected(): Boolean {
        return rxNetwork.isConnected()
    }

    /**
     * Loads the whole settings record but maps only its company payments section.
     */
    suspend fun getBankingSettings(): BankingSettings {
        return settingsDao
            .getSettings()
            .await()
            .let { settings ->
                BankingSettings.from(settings.content.companySettings.payments)
            }
    }

    suspend fun getCcpSettings(): I2gCcpSettings {
        return settingsDao
            .getSettings()
            .await()
            .let { settings ->
                I2gCcpSettings.from(settings.content.companySettings.payments)
            }
    }

    /**
     * Reads the flag straight from the payments section of the stored settings, with no mapping
     * step.
     */
    suspend fun getIsProhibited(): Boolean {
        return settingsDao
            .getSettings()
            .await()
            .content.companySettings.payments
            .isPaymentAccountProhibited
    }

    /**
     * Online-aware entry point; NONE returns MoneyLimit.None without any network or cache access.
     */
    suspend fun fetchLimits(): MoneyLimit {
        return when (getI2gMoneyApplicationType()) {
            I2gMoneyApplicationType.BOTH -> fetchBothLimits()
            I2gMoneyApplicationType.BANKING -> fetchBankingLimits()
            I2gMoneyApplicationType.CCP -> fetchCcpLimits()
            I2gMoneyApplicationType.NONE -> MoneyLimit.None
        }
    }

    /**
     * The feature flag is read before the connectivity check, so both branches report the same
     * flag value.
     */
    suspend fun fetchBankingLimits(): MoneyLimit {
        val isOnline = checkIsNetworkConnected()
        val isRequestLimitIncreaseFeatureEnabled = isRequestLimitIncreaseFeatureEnabled()

        // Offline: fall back to the locally stored context
        if (!isOnline) {
            return getBankingLimits()
        }

        // The cache is replaced before the response is mapped, so it is updated even when the
        // result is None. fetchBothLimits relies on this when it reads the cache right after this
        // call.
        return i2gMoneyApiService.getI2gMoneyContext().await().let { response ->
            i2gMoneyDao.replaceWithResponse(response).await()
            response.banking.run {
                val currency = partnerBankAccount?.currency
                // Only the first debit card in the list is checked; an empty list gives false.
                val isDebitCardActive =
                    debitCards.firstOrNull()?.status == I2gMoneyContext.BankingDetails.DebitCard.Status.ACTIVE
                val bankAccountSummary = BankingPartnerBankAccountSummary.from(partnerBankAccountSummary)

                // Banking limits need both a partner account currency and a summary that
                // BankingPartnerBankAccountSummary.from can build; otherwise the result is None.
                if (currency != null && bankAccountSummary != null) {
                    return@run MoneyLimit.Banking(
                        currency = currency,
                        isDebitCardActivated = isDebitCardActive,
                        bankAccountSummary = bankAccountSummary,
                        isRequestLimitIncreaseAllowed = response.activitiesCalculated.increaseLimitRequestAllowed,
                        isRequestLimitIncreaseFeatureEnabled = isRequestLimitIncreaseFeatureEnabled
                    )
                } else {
                    return@run MoneyLimit.None
                }
            }
        }
    }

    /**
     * Same flow as fetchBankingLimits, but it maps the CCP section of the response.
     */
    suspend fun fetchCcpLimits(): MoneyLimit {
        val isOnline = checkIsNetworkConnected()
        val isRequestLimitIncreaseFeatureEnabled = isRequestLimitIncreaseFeatureEnabled()

        // Offline: fall back to the locally stored context
        if (!isOnline) {
            return getCcpLimits()
        }

        return i2gMoneyApiService.getI2gMoneyContext().await().let { response ->
            i2gMoneyDao.replaceWithResponse(response).await()
            response.ccp.run {
                // A response without payout limits gives None, although the cache has already been
                // replaced.
                if (payoutLimits != null) {
                    MoneyLimit.Ccp(
                        payoutLimits = I2gCcpPayoutLimits.from(payoutLimits),
                        isRequestLimitIncreaseAllowed = response.activitiesCalculated.increaseLimitRequestAllowed,
                        isRequestLimitIncreaseFeatureEnabled = isRequestLimitIncreaseFeatureEnabled
                    )
                } else {
                    return@run MoneyLimit.None
                }
            }
        }
    }

    /**
     * Order matters here: fetchBankingLimits refreshes the cache when online, so the following
     * cache read returns fresh CCP limits. When offline, both parts come from the existing cache.
     */
    suspend fun fetchBothLimits(): MoneyLimit {
        val response = fetchBankingLimits()
        val moneyContext = i2gMoneyDao.getI2gMoney().await()
        val ccpLimits = moneyContext.ccpDetails.payoutLimits

        // A banking result of None (no currency or summary) gives None, even when CCP payout
        // limits exist.
        return if (response is MoneyLimit.Banking && ccpLimits != null) {
            // The allowed flag comes from the cached context; a null activitiesCalculated counts
            // as false.
            MoneyLimit.Both(
                currency = response.currency,
                isDebitCardActivated = response.isDebitCardActivated,
                bankAccountSummary = response.bankAccountSummary,
                payoutLimits = I2gCcpPayoutLimits.from(ccpLimits),
                isRequestLimitIncreaseAllowed = moneyContext.activitiesCalculated?.increaseLimitRequestAllowed == true,
                isRequestLimitIncreaseFeatureEnabled = response.isRequestLimitIncreaseFeatureEnabled
            )
        } else {
            MoneyLimit.None
        }
    }

    /**
     * Cache-only counterpart of fetchLimits; it never touches the network.
     */
    suspend fun getLimits(): MoneyLimit {
        return when (getI2gMoneyApplicationType()) {
            I2gMoneyApplicationType.BOTH -> getBothLimits()
            I2gMoneyApplicationType.BANKING -> getBankingLimits()
            I2gMoneyApplicationType.CCP -> getCcpLimits()
            I2gMoneyApplicationType.NONE -> MoneyLimit.None
        }
    }

    /**
     * Reads only the cached context. Unlike the online path, activitiesCalculated may be null
     * here, and the comparison with true turns null into false.
     */
    suspend fun getBankingLimits(): MoneyLimit {
        val isRequestLimitIncreaseFeatureEnabled = isRequestLimitIncreaseFeatureEnabled()
        val i2gMoneyContext = i2gMoneyDao.getI2gMoney().await()

        return i2gMoneyContext.bankingDetails.run {
            val currency = partnerBankAccount?.currency
            val isDebitCardActive =
                debitCards.firstOrNull()?.status == I2gMoneyContext.BankingDetails.DebitCard.Status.ACTIVE
            val bankAccountSummary = BankingPartnerBankAccountSummary.from(partnerBankAccountSummary)

            if (currency != null && bankAccountSummary != null) {
                MoneyLimit.Banking(
                    currency = currency,
                    isDebitCardActivated = isDebitCardActive,
                    bankAccountSummary = bankAccountSummary,
                    isRequestLimitIncreaseAllowed = i2gMoneyContext.activitiesCalculated?.increaseLimitRequestAllowed == true,
                    isRequestLimitIncreaseFeatureEnabled = isRequestLimitIncreaseFeatureEnabled
                )
            } else {
                MoneyLimit.None
            }
        }
    }

    /**
     * Cache-only CCP builder; missing payout limits give None.
     */
    suspend fun getCcpLimits(): MoneyLimit {
        val isRequestLimitIncreaseFeatureEnabled = isRequestLimitIncreaseFeatureEnabled()
        val i2gMoneyContext = i2gMoneyDao.getI2gMoney().await()

        return i2gMoneyContext.ccpDetails.run {
            if (payoutLimits != null) {
                MoneyLimit.Ccp(
                    payoutLimits = I2gCcpPayoutLimits.from(payoutLimits),
                    isRequestLimitIncreaseAllowed = i2gMoneyContext.activitiesCalculated?.increaseLimitRequestAllowed == true,
                    isRequestLimitIncreaseFeatureEnabled = isRequestLimitIncreaseFeatureEnabled
                )
            } else {
                MoneyLimit.None
            }
        }
    }

    /**
     * Reads the cache twice, once per builder. Both is returned only when both builders succeed;
     * if either is None, the whole result is None.
     */
    suspend fun getBothLimits(): MoneyLimit {
        val ccpLimits = getCcpLimits()
        val response = getBankingLimits()

        // The request-increase fields are taken from the banking result; since both builders read
        // the same cached context, the CCP values match them.
        return if (ccpLimits is MoneyLimit.Ccp && response is MoneyLimit.Banking) {
            MoneyLimit.Both(
                currency = response.currency,
                isDebitCardActivated = response.isDebitCardActivated,
                bankAccountSummary = response.bankAccountSummary,
                payoutLimits = ccpLimits.payoutLimits,
                isRequestLimitIncreaseAllowed = response.isRequestLimitIncreaseAllowed,
                isRequestLimitIncreaseFeatureEnabled = response.isRequestLimitIncreaseFeatureEnabled
            )
        } else {
            MoneyLimit.None
        }
    }

    /**
     * Enabled only when the REQUEST_PAYOUT_LIMIT_INCREASE feature record grants write access.
     */
    suspend fun isRequestLimitIncreaseFeatureEnabled(): Boolean {
        return featureDao
            .getByFeatureName(Feature.Name.REQUEST_PAYOUT_LIMIT_INCREASE)
            .await()
            .hasWriteAccess
    }

    /**
     * Needs write access to the CHATBOT feature and a VariantPayload for which isAdaEnable returns
     * true.
     */
    suspend fun isAdaChatEnabled(): Boolean = featureDao
            .getByFeatureName(Feature.Name.CHATBOT)
            .await()
            .hasWriteAccessWithPayload<VariantPayload> { payload -> payload.isAdaEnable() }

    suspend fun generateAdaMetaFields(): Map<String, String> {
        return ZendeskHelper.generateAdaMetaFields().await()
    }

    /**
     * Passes the settings, subscription and network dependencies to ZendeskHelper and suspends
     * until chat setup finishes.
     */
    suspend fun initZendeskChatBot() {
        ZendeskHelper.initChat(
            settingsDao,
            subscriptionDao,
            rxNetwork,
        ).await()
    }

    /**
     * throwIfError throws on an error response, so the cache update below runs only after a
     * successful request.
     */
    suspend fun requestLimitIncrease(daily: Long, monthly: Long) {
        i2gMoneyApiService.requestLimitIncrease(
            I2gMoneyLimitIncreaseRequest(
                limits = I2gMoneyLimitIncreaseRequest.Limits(
                    dailyPayoutLimit = daily,
                    monthlyPayoutLimit = monthly
                )
            )
        ).await().throwIfError()

        // Marks further increase requests as not allowed in the cache, so get methods report false
        // until a later online fetch replaces the context.
        i2gMoneyDao
            .updateIncreaseLimitRequestAllowed(false)
            .async()
            .await()
    }

    private companion object
}
