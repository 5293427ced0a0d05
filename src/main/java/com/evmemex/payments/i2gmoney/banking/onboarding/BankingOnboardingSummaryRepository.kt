/*
 * Reads company payment settings and the onboarding payment-options feature set, then reduces them
 * to five booleans that say which payment paths apply. observeAvailablePaymentOptions awaits both
 * sources and hands them to getAvailablePaymentOptions, which only combines its inputs and does no
 * I/O, so it can be called directly with prepared values. The last four digits of an external bank
 * account are fetched separately from the money context.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.deeplink.generated.i2gCcpNewApplicationRails
import com.evmemex.deeplink.generated.i2gCcp
import com.evmemex.deeplink.generated.stripeAchDebit
import com.evmemex.deeplink.generated.cardPayments
import com.evmemex.di.getDI

/**
 * Each dependency defaults to an instance from getDI, so callers and tests may pass their own DAOs
 * instead.
 */
class BankingOnboardingSummaryRepository(
    private val settingsDao: SettingsDao = getDI().instance(),
    private val featureDao: FeatureDao = getDI().instance(),
    private val moneyContextDao: I2gMoneyContextDao = getDI().instance()
) {
    /**
     * Suspends on the settings request first, then on the feature request, one after the other,
     * and returns a single snapshot.
     */
    suspend fun observeAvailablePaymentOptions(): BankingOnboardingSummarySettings {
        val paymentSettings =
            settingsDao.getSettings().await().content.companySettings.payments
        val availablePaymentOptions =
            featureDao.getByFeatureSet(FeatureSet.ONBOARDING_PAYMENT_OPTIONS).await()
        return getAvailablePaymentOptions(paymentSettings, availablePaymentOptions)
    }

    suspend fun getExternalBankAccountNumber(): String? {
        val i2gMoney = moneyContextDao.getI2gMoney().await()
        // Null when the money context has no external bank account.
        return i2gMoney.externalBankAccount?.lastFourAccountNumber
    }

    fun getAvailablePaymentOptions(
        paymentSettings: CompanySettings.Payments,
        featureSet: FeatureSet.ONBOARDING_PAYMENT_OPTIONS,
    ): BankingOnboardingSummarySettings {
        // True only when the rails feature grants write access with a String payload equal to
        // exactly "bill"; the check is case-sensitive, so "Bill" gives false.
        val isBillRails = featureSet.i2gCcpNewApplicationRails.hasWriteAccessWithPayload<String> { payload -> payload.isBill() }
        // A null i2gMoney or ccp makes the comparison false, so CCP counts as enabled only when it
        // is approved and writable.
        val isCcpEnabled = paymentSettings.i2gMoney?.ccp?.applicationStatus == CompanySettings.Payments.I2gMoney.CcpSettings.ApplicationStatus.APPROVED &&
                featureSet.i2gCcp.hasWriteAccess

        // Both ENABLED and DISABLED count here; for example, status DISABLED with write access
        // gives true, while any other status gives false.
        val isStripeAchEnabled =
            (paymentSettings.achDebit.status == CompanySettings.Payments.AchDebit.Status.ENABLED || paymentSettings.achDebit.status == CompanySettings.Payments.AchDebit.Status.DISABLED) &&
                    featureSet.stripeAchDebit.hasWriteAccess

        val isStripeCcEnabled =
            (paymentSettings.cardPayments.stripe.status == CompanySettings.Payments.StripeSettings.Status.ENABLED || paymentSettings.cardPayments.stripe.status == CompanySettings.Payments.StripeSettings.Status.DISABLED) &&
                    featureSet.cardPayments.hasWriteAccess

        // Unlike the other flags, this one ignores the feature set and depends only on the link
        // status.
        val isBankLinked =
            (paymentSettings.i2gMoney?.ccp?.bankAccountLinkStatus == CompanySettings.Payments.I2gMoney.CcpSettings.BankAccountLinkStatus.LINKED)

        return BankingOnboardingSummarySettings(
            isStripeAchEnabled = isStripeAchEnabled,
            isStripeCcEnabled = isStripeCcEnabled,
            isCcpEnabled = isCcpEnabled,
            isBankLinked = isBankLinked,
            isBillRails = isBillRails
        )
    }

    // Used to check if the rails are Bill rails
    private fun String.isBill(): Boolean {
        return this == "bill"
    }

    data class BankingOnboardingSummarySettings(
        val isStripeAchEnabled: Boolean,
        val isStripeCcEnabled: Boolean,
        val isCcpEnabled: Boolean,
        val isBankLinked: Boolean,
        val isBillRails: Boolean
    )

    private companion object
}
