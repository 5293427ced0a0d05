/*
 * Decides from saved company settings whether any payment option has begun onboarding, and builds
 * a live stream of settings paired with the client's payment permissions. isAnyOptionStarted maps
 * each provider status to a started/not-started flag. It then counts a provider only when the
 * matching permission flag is also true. paymentSettingsStream combines the settings, feature set
 * and account detail streams into a ClientPaymentOptionsData whose Boolean fields share names with
 * the flags isAnyOptionStarted takes.
 */
package com.evmemex.payments.i2gmoney.utils

import com.evmemex.Session
import com.evmemex.datastore.model.AccountDetailsDao
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.feature.payload.isVerificationRequired
import com.evmemex.datastore.model.feature.payload.VerifyAccountPayload
import com.evmemex.datastore.model.getFeatureSetStream
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.model.isOwnerUser
import com.evmemex.datastore.takeResults
import com.evmemex.deeplink.generated.cardPayments
import com.evmemex.deeplink.generated.feePassThrough
import com.evmemex.deeplink.generated.i2gCcp
import com.evmemex.deeplink.generated.i2gMoney
import com.evmemex.deeplink.generated.paypalEc
import com.evmemex.deeplink.generated.stripeAchDebit
import com.evmemex.deeplink.generated.tip
import com.evmemex.deeplink.generated.verifyAccount
import com.evmemex.payments.ClientPaymentOptionsData
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.paypal.common.data.PayPalSettings

import io.reactivex.Observable

import kotlin.Pair

object PaymentOptionsHelper {

    /**
     * Each status goes through an exhaustive when, so adding an enum value forces a decision here.
     * Example: Stripe status DISABLED with isStripeCardPaymentsAllowed true returns true, even
     * when every other provider is NOT_APPLIED.
     */
    fun isAnyOptionStarted(
        settings: Settings,
        isI2gCcpAllowed: Boolean,
        isI2gBankingAllowed: Boolean,
        isStripeCardPaymentsAllowed: Boolean,
        isStripeAchDebitAllowed: Boolean,
        isPaypalEcAllowed: Boolean
    ): Boolean {
        val payments = settings.content.companySettings.payments
        val i2gMoney = payments.i2gMoney
        val i2gCcpApplicationStatus = I2gCcpSettings.getApplicationStatus(i2gMoney?.ccp)
        val i2gBankingApplicationStatus = I2gMoneyBankingData.getApplicationStatus(payments)
        val paypalStatus = PayPalSettings.OnboardingStatus.from(payments.paypalEcStatus)
        val stripeSettingsStatus = settings.content.companySettings.payments.cardPayments.stripe.status
        val achDebitStatus = settings.content.companySettings.payments.achDebit.status

        // For CCP a DENIED application still counts as started.
        val isI2gCcpStarted = when (i2gCcpApplicationStatus) {
            I2gCcpSettings.ApplicationStatus.AWAITING_DOCUMENTS,
            I2gCcpSettings.ApplicationStatus.PENDING_REVIEW,
            I2gCcpSettings.ApplicationStatus.APPROVED,
            I2gCcpSettings.ApplicationStatus.DENIED -> true

            I2gCcpSettings.ApplicationStatus.NOT_APPLIED -> false
        }

        // Banking differs from CCP above: DENIED counts as not started, the same as NOT_APPLIED.
        val isI2gBankingStarted = when (i2gBankingApplicationStatus) {
            I2gMoneyBankingData.ApplicationStatus.NOT_APPLIED,
            I2gMoneyBankingData.ApplicationStatus.DENIED -> false

            I2gMoneyBankingData.ApplicationStatus.PENDING_REVIEW,
            I2gMoneyBankingData.ApplicationStatus.AWAITING_DOCUMENTS,
            I2gMoneyBankingData.ApplicationStatus.APPROVED -> true
        }

        // ENABLED and DISABLED both count as started; only UNDERWRITING_REQUIRED and INELIGIBLE do
        // not. ACH below uses the same split.
        val isStripeCardStarted = when (stripeSettingsStatus) {
            CompanySettings.Payments.StripeSettings.Status.ENABLED,
            CompanySettings.Payments.StripeSettings.Status.DISABLED -> true

            CompanySettings.Payments.StripeSettings.Status.UNDERWRITING_REQUIRED,
            CompanySettings.Payments.StripeSettings.Status.INELIGIBLE -> false
        }

        val isACHStarted = when (achDebitStatus) {
            CompanySettings.Payments.AchDebit.Status.ENABLED,
            CompanySettings.Payments.AchDebit.Status.DISABLED -> true

            CompanySettings.Payments.AchDebit.Status.UNDERWRITING_REQUIRED,
            CompanySettings.Payments.AchDebit.Status.INELIGIBLE -> false
        }

        // Every PayPal status except UNDERWRITING_REQUIRED counts as started, including UNLINKED
        // and RESTRICTED.
        val isPayPalStarted = when (paypalStatus) {
            PayPalSettings.OnboardingStatus.IN_PROGRESS,
            PayPalSettings.OnboardingStatus.COMPLETED,
            PayPalSettings.OnboardingStatus.UNLINKED,
            PayPalSettings.OnboardingStatus.RESTRICTED,
            PayPalSettings.OnboardingStatus.EMAIL_NOT_CONFIRMED -> true

            PayPalSettings.OnboardingStatus.UNDERWRITING_REQUIRED -> false
        }

        // && binds tighter than ||, so each started flag is paired only with its own permission. A
        // started provider whose flag is false contributes nothing.
        return isI2gCcpStarted && isI2gCcpAllowed ||
                isI2gBankingStarted && isI2gBankingAllowed ||
                isStripeCardStarted && isStripeCardPaymentsAllowed ||
                isACHStarted && isStripeAchDebitAllowed ||
                isPayPalStarted && isPaypalEcAllowed
    }

    /**
     * combineLatest emits nothing until all three sources have emitted once. After that it
     * re-emits whenever any one of them emits, reusing the latest values of the other two.
     * provideTrackable runs on every settings emission, before combining.
     */
    fun paymentSettingsStream(
        settingsDao: SettingsDao,
        featureDao: FeatureDao,
        accountDetailsDao: AccountDetailsDao,
        provideTrackable: (Settings) -> Unit
    ): Observable<Pair<Settings, ClientPaymentOptionsData>> =
        Observable.combineLatest(
            settingsDao.getSettings().async().takeResults().doOnNext { provideTrackable(it) },
            featureDao.getFeatureSetStream(FeatureSet.CLIENT_PAYMENT_OPTIONS),
            accountDetailsDao.getOrCreate().async().takeResults(),
            { settings, features, account ->
                val isI2gHasAccess = features.i2gCcp.hasWriteAccess &&
                        !I2gCcpSettings.from(settings.content.companySettings.payments).accountStatus.isInvalid()

                // CCP is allowed only with write access and a CCP account status that is not
                // invalid; the other permissions come straight from write access. verifyEmail also
                // needs the payload to report that verification is required. isOwner is checked
                // against Session.currentAccount each time a value is combined.
                val clientPaymentOptionsData = ClientPaymentOptionsData(
                    emailAddress = account.ownerEmail,
                    isOwner = account.isOwnerUser(Session.currentAccount),
                    verifyEmail = features.verifyAccount
                        .hasWriteAccessWithPayload<VerifyAccountPayload> { it.isVerificationRequired() },
                    isStripeCardPaymentsAllowed = features.cardPayments.hasWriteAccess,
                    isStripeAchDebitAllowed = features.stripeAchDebit.hasWriteAccess,
                    isPaypalEcAllowed = features.paypalEc.hasWriteAccess,
                    isFeePassThroughAllowed = features.feePassThrough.hasWriteAccess,
                    isI2gBankingAllowed = features.i2gMoney.hasWriteAccess,
                    isI2gCcpAllowed = isI2gHasAccess,
                    tipsFeatureAllowed = features.tip.hasWriteAccess
                )
                (settings to clientPaymentOptionsData)
            }
        )
}
