/*
 * Works out, from company settings and onboarding feature access, which payment option onboarding
 * leads with and whether secondary options exist. getFtuPaymentsAsDefaultData turns each feature's
 * write access into an allowed flag and picks the leading option by priority. It then asks the
 * FtuNavigationBridge whether any allowed option is already started. The result is bundled into a
 * serializable FtuPaymentOptionsData together with the caller's variant.
 */
package com.evmemex.ftu.data

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.feature.payload.PaymentsAsDefaultPayload
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.deeplink.generated.cardPayments
import com.evmemex.deeplink.generated.i2gCcp
import com.evmemex.deeplink.generated.i2gMoney
import com.evmemex.deeplink.generated.paypalEc
import com.evmemex.deeplink.generated.stripeAchDebit
import com.evmemex.di.getDI
import com.evmemex.ftu.FtuNavigationBridge
import java.io.Serializable

object FtuPaymentOptionsHelper {

    enum class LeadingWith {
        I2G_CCP,
        STRIPE,
        NONE,
    }

    data class FtuPaymentOptionsData(
        val leadingWith: LeadingWith,
        val hasSecondaryOptions: Boolean,
        val isAnyOptionStarted: Boolean,
        val variant: PaymentsAsDefaultPayload.Variant,
    ): Serializable {

        companion object {
            /**
             * Fallback with no leading option and no secondary options, yet it reports
             * isAnyOptionStarted as true.
             */
            val NotApplicable = FtuPaymentOptionsData(
                LeadingWith.NONE,
                false,
                true,
                PaymentsAsDefaultPayload.Variant.NOT_APPLICABLE,
            )
        }
    }

    fun getFtuPaymentsAsDefaultData(
        settings: Settings,
        features: FeatureSet.ONBOARDING_PAYMENT_OPTIONS,
        variant: PaymentsAsDefaultPayload.Variant,
        ftuNavigationBridge: FtuNavigationBridge = getDI().instance(),
    ): FtuPaymentOptionsData {
        val payments = settings.content.companySettings.payments

        // CCP needs write access, and its account must not be CLOSED; a missing i2gMoney or ccp
        // makes the safe call yield null, which is not CLOSED, so write access plus null settings
        // gives true.
        val isI2gCcpEnabled = if (features.i2gCcp.hasWriteAccess) {
            payments.i2gMoney?.ccp?.accountStatus != CompanySettings.Payments.I2gMoney.CcpSettings.AccountStatus.CLOSED
        } else {
            false
        }

        val isStripeEnabled = features.cardPayments.hasWriteAccess

        // Priority: I2G CCP first, then Stripe card payments, else NONE; Stripe can lead only when
        // CCP is not enabled.
        val leadingWith = when {
            isI2gCcpEnabled -> LeadingWith.I2G_CCP
            features.cardPayments.hasWriteAccess -> LeadingWith.STRIPE
            else -> LeadingWith.NONE
        }

        val isI2gMoneyEnabled = features.i2gMoney.hasWriteAccess
        val isStripeAchEnabled = features.stripeAchDebit.hasWriteAccess
        val isPayPalEnabled = features.paypalEc.hasWriteAccess

        // Only I2G money or PayPal count as secondary options; Stripe ACH access goes only to the
        // bridge call below.
        val hasSecondaryOptions = isI2gMoneyEnabled || isPayPalEnabled

        // The bridge gets the same allowed flags computed above, so its answer covers only options
        // the user may write to.
        val isAnyOptionStarted = ftuNavigationBridge.isAnyOptionStartedBridge(
            settings = settings,
            isI2gCcpAllowed = isI2gCcpEnabled,
            isI2gBankingAllowed = isI2gMoneyEnabled,
            isStripeCardPaymentsAllowed = isStripeEnabled,
            isStripeAchDebitAllowed = isStripeAchEnabled,
            isPaypalEcAllowed = isPayPalEnabled,
        )

        return FtuPaymentOptionsData(leadingWith, hasSecondaryOptions, isAnyOptionStarted, variant)
    }
}
