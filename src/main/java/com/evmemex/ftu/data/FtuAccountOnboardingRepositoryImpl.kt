/*
 * Reads and writes first-time account onboarding data kept in the settings, user and feature
 * stores, and exposes it to the onboarding screens through suspend calls. The read methods for
 * onboarding, legal and customer data catch any store failure and return blank or default data
 * instead of throwing, while writes and the remaining reads let errors propagate. Update methods
 * turn null text arguments into empty strings before handing them to SettingsDao.
 * getEnabledFeatures first awaits a settings job, then evaluates the SET_UP_ACCOUNT feature set.
 * That evaluation may write payment options to settings as a side effect before the payment
 * options data is read back.
 */
package com.evmemex.ftu.data

import com.birbit.android.jobqueue.JobManager
import com.evmemex.coroutines.await
import com.evmemex.datastore.model.AddressData
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet.ONBOARDING_PAYMENT_OPTIONS
import com.evmemex.datastore.model.FeatureSet.SET_UP_ACCOUNT
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.User
import com.evmemex.datastore.model.UserDao
import com.evmemex.datastore.model.feature.payload.FTUSecureAccountPayload
import com.evmemex.datastore.model.feature.payload.MfaForSubscribersPayload
import com.evmemex.datastore.model.feature.payload.MfaPayload
import com.evmemex.datastore.model.feature.payload.PaymentsAsDefaultPayload
import com.evmemex.datastore.model.feature.payload.isEnabled
import com.evmemex.datastore.model.feature.payload.isFeatureEnabled
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.model.isUsUser
import com.evmemex.datastore.model.parsePayload
import com.evmemex.datastore.model.phoneNumber
import com.evmemex.datastore.model.website
import com.evmemex.deeplink.generated.communicationPreferenceOnboarding
import com.evmemex.deeplink.generated.ftuLegalCompanyInfo
import com.evmemex.deeplink.generated.ftuSecureYourAccount
import com.evmemex.deeplink.generated.mfa
import com.evmemex.deeplink.generated.paymentsAsDefaultOnboarding
import com.evmemex.di.getDI
import com.evmemex.ftu.network.FtuApiManager
import com.evmemex.ftu.pages.setupaccount.paymentoptions.PaymentOptionsContract
import com.evmemex.job.addRxJobInBackground
import com.evmemex.settings.SyncSettingsJobProvider
import com.evmemex.settings.job.UnitedGetSettingsJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every dependency defaults to an instance from getDI(), so production callers pass nothing and
 * tests can substitute any collaborator.
 */
class FtuAccountOnboardingRepositoryImpl(
    private val settingsDao: SettingsDao = getDI().instance(),
    private val featureDao: FeatureDao = getDI().instance(),
    private val userDao: UserDao = getDI().instance(),
    private val apiManager: FtuApiManager = getDI().instance(),
    private val jobManager: JobManager = getDI().instance(),
    private val syncSettingsJobProvider: SyncSettingsJobProvider = getDI().instance(),
    private val ftuPaymentOptionsHelper: FtuPaymentOptionsHelper = FtuPaymentOptionsHelper
) : FtuAccountOnboardingRepository {
    /**
     * Any exception from loading the user or the settings yields blank strings and an empty
     * payment list rather than a failure.
     */
    override suspend fun getAccountOnboardingData(): AccountOnBoardingInfoData {
        return try {
            val user: User = userDao.getOrCreate().await()
            val settings: Settings = settingsDao.getSettings(true).await()

            settings.toOnboardingData(fallbackBusinessPhone = user.phoneNumber)
        } catch (e: Exception) {
            AccountOnBoardingInfoData(
                businessName = "",
                paymentOptions = emptyList(),
                businessAddress = "",
                businessPhone = "",
                businessUrl = ""
            )
        }
    }

    /**
     * On any failure the data class is built with its own default values.
     */
    override suspend fun getAccountOnboardingLegalData(): AccountOnboardingLegalData {
        return try {
            getLegalDetails(settingsDao.getSettings(true).await())
        } catch (e: Exception) {
            AccountOnboardingLegalData()
        }
    }

    override suspend fun getAccountOnboardingCustomerData(): AccountOnboardingCustomerData {
        return try {
            getCustomerDetails(settingsDao.getSettings(true).await())
        } catch (e: Exception) {
            AccountOnboardingCustomerData()
        }
    }

    /**
     * Every field is read null-safely, so settings without legal info give a result whose fields
     * are all null.
     */
    private fun getLegalDetails(settings: Settings): AccountOnboardingLegalData {
        val settingsContent = settings.content
        val legalData = settingsContent.companyInfo.legalInfo
        return AccountOnboardingLegalData(
            legalName = legalData?.legalName,
            legalAddress = legalData?.address?.text,
            legalPhone = legalData?.phone?.text,
            legalAddressVendorId = legalData?.address?.vendorId,
            legalAddressBreakdown = legalData?.address?.breakdown,
        )
    }

    /**
     * Each business field uses the company info value unless it is blank, and otherwise uses the
     * matching legal info value, also only if not blank; the URL has no legal fallback. Example:
     * companyName "  " and legalName "Example Ltd" gives "Example Ltd", and when both are blank
     * the result is null.
     */
    private fun getCustomerDetails(settings: Settings): AccountOnboardingCustomerData {
        val settingsContent = settings.content
        val legalData = settingsContent.companyInfo.legalInfo
        return AccountOnboardingCustomerData(
            businessName = settingsContent.companyInfo.companyName.takeUnless { it.isBlank() }
                ?: legalData?.legalName?.takeUnless { it.isBlank() },
            businessAddress = settingsContent.companyInfo.address?.takeUnless { it.isBlank() }
                ?: legalData?.address?.text?.takeUnless { it.isBlank() },
            businessPhone = settingsContent.companyInfo.phoneNumber.takeUnless { it.isBlank() }
                ?: legalData?.phone?.text?.takeUnless { it.isBlank() },
            businessUrl = settingsContent.companyInfo.website.takeUnless { it.isBlank() },
        )
    }

    override suspend fun updateBusinessLegalDetails(
        businessLegalName: String?,
        businessLegalPhone: String?,
        businessLegalAddress: String?,
        businessLegalAddressVendorId: String?,
        businessLegalAddressBreakdown: AddressData.Breakdown?
    ) {
        // Null arguments are stored as empty strings, but the address breakdown is passed through
        // and may be null; any write failure is thrown to the caller.
        settingsDao.updateOnBoardingBusinessLegalDetails(
            businessLegalName.orEmpty(),
            businessLegalPhone.orEmpty(),
            businessLegalAddress.orEmpty(),
            businessLegalAddressVendorId.orEmpty(),
            businessLegalAddressBreakdown
        ).await()
    }

    override suspend fun updateBusinessDetails(
        businessName: String?,
        businessAddress: String?,
        businessPhone: String?,
        businessUrl: String?
    ) {
        settingsDao.updateOnBoardingBusinessDetails(
            businessName.orEmpty(),
            businessAddress.orEmpty(),
            businessPhone.orEmpty(),
            businessUrl.orEmpty()
        ).await()
    }

    /**
     * The sync job is queued only after the completion write has been awaited, so if that write
     * throws, no sync is queued.
     */
    override suspend fun saveAccountInfo() {
        settingsDao.markAccountOnboardingCompleted().await()
        syncSettings()
    }

    override suspend fun updatePaymentOptions(paymentOptions: List<String>) {
        settingsDao.updateOnBoardingPaymentOptions(paymentOptions).await()
    }

    override suspend fun updateMFASetting(checked: Boolean) {
        settingsDao.updateMFASetting(checked).await()
    }

    /**
     * Unlike the onboarding reads, this read has no fallback, so a settings failure reaches the
     * caller.
     */
    override suspend fun getMFASetting(): Boolean {
        return settingsDao.getSettings().await().run {
            content.companySettings.mfaEnabled
        }
    }

    /**
     * The phone fallback applies only to an empty string, so a whitespace-only company phone is
     * kept. This differs from getCustomerDetails, which treats blank values as missing.
     */
    private fun Settings.toOnboardingData(fallbackBusinessPhone: String?): AccountOnBoardingInfoData =
        AccountOnBoardingInfoData(
            businessName = content.companyInfo.companyName,
            businessAddress = content.companyInfo.address,
            businessPhone = content.companyInfo.phoneNumber.takeIf { it.isNotEmpty() } ?: fallbackBusinessPhone,
            businessUrl = content.companyInfo.website,
            paymentOptions = content.accountOnBoardingInfo?.paymentOptions ?: emptyList()
        )

    /**
     * blockingGet is acceptable here only because it runs on the IO dispatcher. A failure from the
     * API or the DAO propagates out of withContext.
     */
    override suspend fun refreshPhoneNumber() {
        withContext(Dispatchers.IO) {
            // Fetch user on background thread
            val user = apiManager.refreshPhoneNumber().blockingGet()

            // Update user dao on background thread
            userDao.replace(user).sync()
        }
    }

    /**
     * This call is fire-and-forget: the job is queued and nothing awaits its result.
     */
    private fun syncSettings() {
        jobManager.addJobInBackground(syncSettingsJobProvider.syncSettingsJob)
    }

    /**
     * A failed user load counts as "entered", so callers never prompt for a mobile number when the
     * user cannot be read.
     */
    private suspend fun mobileNumberNotEntered(): Boolean {
        return try {
            userDao.getOrCreate().await().phoneNumber.isNullOrEmpty()
        } catch (e: Exception) {
            false
        }
    }

    private suspend fun getPaymentsAsDefaultVariant(
        features: SET_UP_ACCOUNT,
    ): PaymentsAsDefaultPayload.Variant {
        // A missing feature, or one without write access, gives NOT_APPLICABLE and skips the
        // payload step together with its write.
        val paymentAsDefaultFeature = features.paymentsAsDefaultOnboarding?.takeIf { it.hasWriteAccess }
            ?: return PaymentsAsDefaultPayload.Variant.NOT_APPLICABLE
        return paymentAsDefaultFeature.getPaymentsAsDefaultVariantFromPayload()
    }

    /**
     * A missing or unparsable payload gives NOT_APPLICABLE. For a variant that reports enabled,
     * the stored payment options are replaced with a single Other value before returning.
     */
    private suspend fun Feature.getPaymentsAsDefaultVariantFromPayload(): PaymentsAsDefaultPayload.Variant {
        val variant = (parsePayload() as PaymentsAsDefaultPayload?)?.variant
            ?: PaymentsAsDefaultPayload.Variant.NOT_APPLICABLE
        if (variant.isEnabled()) {
            updatePaymentOptions(listOf(PaymentOptionsContract.PaymentOption.Other().value))
        }
        return variant
    }

    /**
     * Only the two SET_UP_ACCOUNT screen variants load real options. Every other variant gets the
     * NotApplicable template, copied so that it carries the actual variant.
     */
    private suspend fun getPaymentsAsDefaultOptions(
        variant: PaymentsAsDefaultPayload.Variant
    ) = when (variant) {
        PaymentsAsDefaultPayload.Variant.SET_UP_ACCOUNT_NEW_VALUE_SCREEN,
        PaymentsAsDefaultPayload.Variant.SET_UP_ACCOUNT_EXISTING_VALUE_SCREEN -> {
            getAvailablePaymentOptions(variant)
        }

        PaymentsAsDefaultPayload.Variant.NOT_APPLICABLE,
        PaymentsAsDefaultPayload.Variant.GET_STARTED_INVOICING_EXISTING_VALUE_SCREEN,
        PaymentsAsDefaultPayload.Variant.GET_STARTED_INVOICING_NEW_VALUE_SCREEN,
        PaymentsAsDefaultPayload.Variant.CONTROL -> {
            FtuPaymentOptionsHelper.FtuPaymentOptionsData.NotApplicable.copy(variant = variant)
        }
    }

    /**
     * Combines fresh settings with the ONBOARDING_PAYMENT_OPTIONS feature set, so any payment
     * option written earlier in the same getEnabledFeatures call is already visible here.
     */
    private suspend fun getAvailablePaymentOptions(
        variant: PaymentsAsDefaultPayload.Variant
    ) =
        ftuPaymentOptionsHelper.getFtuPaymentsAsDefaultData(
            settings = settingsDao.getSettings().await(),
            features = featureDao.getByFeatureSet(ONBOARDING_PAYMENT_OPTIONS).await(),
            variant = variant
        )

    override suspend fun getEnabledFeatures(): EnabledFeaturesData {
        // Sign-up leads here before any start-up has stored the new account's settings and features.
        jobManager.addRxJobInBackground(UnitedGetSettingsJob(background = false)).await()
        // The steps run in sequence. The variant lookup, including its possible payment option
        // write, finishes before getPaymentsAsDefaultOptions reads settings.
        return featureDao.getByFeatureSet(SET_UP_ACCOUNT).await().run {
            val isSecureAccountEnabled = isSecureAccountEnabled(this)
            val isCommsPreferencesEnabled = isCommsPreferencesEnabled(this)
            // The && short-circuits, so the user store is read only when secure account is
            // enabled.
            val isAddMobileAllowed = isSecureAccountEnabled && mobileNumberNotEntered()
            val isFtuLegalCompanyInfoEnabled = isFtuLegalCompanyInfoEnabled(this)
            val paymentsAsDefaultVariant = getPaymentsAsDefaultVariant(this)
            val paymentOptionsData = getPaymentsAsDefaultOptions(paymentsAsDefaultVariant)
            EnabledFeaturesData(
                isSecureAccountEnabled = isSecureAccountEnabled,
                isCommsPreferencesEnabled = isCommsPreferencesEnabled,
                isAddMobileAllowed = isAddMobileAllowed,
                isLegalCompanyInfoEnabled = isFtuLegalCompanyInfoEnabled,
                paymentOptionsData = paymentOptionsData
            )
        }
    }

    /**
     * There is no fallback here, so a settings failure reaches the caller.
     */
    override suspend fun isUsUser(): Boolean =
        settingsDao.getSettings().await().content.companySettings.isUsUser

    override suspend fun getPayments(): CompanySettings.Payments =
        settingsDao.getSettings().await().content.companySettings.payments

    /**
     * Both checks are computed before combining, so the user is read even when the MFA feature is
     * off; the result is true only when MFA for subscribers is enabled and no phone number is
     * stored.
     */
    override suspend fun shouldRemindMfaSubscriberAddNumber(): Boolean {
        val isMfaEnabled =
            featureDao.getFeatureWithPayload(Feature.Name.MfaForSubscribers).await()
                .hasWriteAccessWithPayload { payload: MfaForSubscribersPayload -> payload.isFeatureEnabled() }
        val isMobileNotEntered = mobileNumberNotEntered()
        return isMfaEnabled && isMobileNotEntered
    }

    /**
     * This is the result of getEnabledFeatures, which the onboarding flow uses to decide which
     * optional steps apply.
     */
    data class EnabledFeaturesData(
        val isSecureAccountEnabled: Boolean,
        val isCommsPreferencesEnabled: Boolean,
        val isAddMobileAllowed: Boolean,
        val isLegalCompanyInfoEnabled: Boolean,
        val paymentOptionsData: FtuPaymentOptionsHelper.FtuPaymentOptionsData
    )

    // Receiver for getDI() in the constructor's default arguments
    private companion object

    /**
     * These checks are public and take the feature set as an argument, so they make no store calls
     * of their own.
     */
    fun isCommsPreferencesEnabled(features: SET_UP_ACCOUNT) =
        features.communicationPreferenceOnboarding.hasWriteAccess

    fun isFtuLegalCompanyInfoEnabled(features: SET_UP_ACCOUNT) =
        features.ftuLegalCompanyInfo.hasWriteAccess

    /**
     * Both the mfa and ftuSecureYourAccount features must pass. The mfa lambda accepts any
     * payload, so only hasWriteAccessWithPayload's own checks decide that half, while the second
     * half also requires FTUSecureAccountPayload.isEnabled.
     */
    fun isSecureAccountEnabled(features: SET_UP_ACCOUNT) =
        features.mfa.hasWriteAccessWithPayload { _: MfaPayload -> true } &&
            features.ftuSecureYourAccount.hasWriteAccessWithPayload(FTUSecureAccountPayload::isEnabled)

}
