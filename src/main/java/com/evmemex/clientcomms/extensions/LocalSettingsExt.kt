/*
 * Derives PDF rendering options from company payment settings, deciding which payment methods
 * count as enabled and passing through whether to hide the pay-now link.
 */
package com.evmemex.clientcomms.extensions

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Settings
import com.evmemex.network.RenderOptions

fun generateRenderingOptions(settings: Settings, disablePayNowLink: Boolean): RenderOptions =
    RenderOptions(
        cardPaymentsGloballyEnabled = settings.content.companySettings.payments.cardPaymentsEnabled ||
                settings.content.companySettings.payments.i2gMoney?.ccp?.enabledByUser ?: false,
        paypalEcGloballyEnabled = settings.content.companySettings.payments.paypalEcEnabled,
        bankTransferGloballyEnabled = settings.content.companySettings.payments.achDebit.status ==
                CompanySettings.Payments.AchDebit.Status.ENABLED ||
                settings.content.companySettings.payments.i2gMoney?.banking?.enabledByUser ?: false,
        disablePayNowLink = disablePayNowLink
    )

/**
 * Only an ENABLED Stripe status counts; any other status means off.
 */
val CompanySettings.Payments.cardPaymentsEnabled
    get() = this.cardPayments.stripe.status == CompanySettings.Payments.StripeSettings.Status.ENABLED
