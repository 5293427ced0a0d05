/*
 * Gathers the navigation interfaces of all listed feature route groups into the one list this
 * Compose navigation graph exposes. The list is built once, when the object is first accessed, by
 * joining each group's registeredNavInterfaces in the order written. A route group left out of
 * this sum adds nothing to the list. Entries that repeat across groups are kept as they are, not
 * merged.
 */
package com.evmemex

import com.evmemex.clientcomms.composer.ComposerRoutes
import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeNavGraph
import com.evmemex.document.DocumentRoutes
import com.evmemex.ftu.RequiredBusinessInfoRoutes
import com.evmemex.ftu.pages.OnboardingRoutes
import com.evmemex.mfa.enforce.EnforceMfaRoutes
import com.evmemex.onboarding.facebookdecommission.FacebookDecommissionRoutes
import com.evmemex.onboarding.landing.composelanding.ComposeLandingRoutes
import com.evmemex.onboarding.login.AccessRestrictedRoute
import com.evmemex.payments.chargeacard.ChargeCardEducationRoute
import com.evmemex.payments.chargeacard.awareness.I2gCcpChargeACardAwarenessRoutes
import com.evmemex.payments.i2gmoney.MoneyRoutes
import com.evmemex.payments.i2gmoney.banking.onboarding.BankingOnboardingSummaryRoutes
import com.evmemex.payments.i2gmoney.banklinking.BankLinkingRoutes
import com.evmemex.payments.i2gmoney.ccp.ftu.howitworks.FtuCcpHowItWorksRoutes
import com.evmemex.payments.i2gmoney.ccp.industry.IndustryCodeRoutes
import com.evmemex.payments.i2gmoney.instantpayout.InstantPayoutGetStartedRoute
import com.evmemex.payments.instant.InstantPayoutRoutes
import com.evmemex.payments.offline.OfflinePaymentRoutes
import com.evmemex.payments.transactioninfo.learnmore.TransactionInfoLearnMoreRoute
import com.evmemex.qrcode.navigation.QrCodeRoutes
import com.evmemex.settings.bankstatements.BankStatementsRoutes
import com.evmemex.settings.clientpayemntoverview.ClientPaymentOverviewRoutes
import com.evmemex.settings.kyc.KycUpdateRoutes
import com.evmemex.settings.tax1099k.Tax1099KRoutes

object AggregatedNavGraph : ComposeNavGraph {

    /**
     * This runs during object initialization, so each listed route object is initialized at that
     * moment too, and an exception from any of them surfaces on first access to
     * AggregatedNavGraph. Order is kept across all 24 groups: DocumentRoutes entries come first
     * and AccessRestrictedRoute entries come last.
     */
    override val registeredNavInterfaces: List<NavInterface> =
        DocumentRoutes.registeredNavInterfaces +
        OfflinePaymentRoutes.registeredNavInterfaces +
        ComposeLandingRoutes.registeredNavInterfaces +
        OnboardingRoutes.registeredNavInterfaces +
        ComposerRoutes.registeredNavInterfaces +
        MoneyRoutes.registeredNavInterfaces +
        BankLinkingRoutes.registeredNavInterfaces +
        ClientPaymentOverviewRoutes.registeredNavInterfaces +
        RequiredBusinessInfoRoutes.registeredNavInterfaces +
        BankingOnboardingSummaryRoutes.registeredNavInterfaces +
        QrCodeRoutes.registeredNavInterfaces +
        Tax1099KRoutes.registeredNavInterfaces +
        BankStatementsRoutes.registeredNavInterfaces +
        FtuCcpHowItWorksRoutes.registeredNavInterfaces +
        TransactionInfoLearnMoreRoute.registeredNavInterfaces +
        ChargeCardEducationRoute.registeredNavInterfaces +
        I2gCcpChargeACardAwarenessRoutes.registeredNavInterfaces +
        InstantPayoutGetStartedRoute.registeredNavInterfaces +
        FacebookDecommissionRoutes.registeredNavInterfaces +
        InstantPayoutRoutes.registeredNavInterfaces +
        EnforceMfaRoutes.registeredNavInterfaces +
        KycUpdateRoutes.registeredNavInterfaces +
        IndustryCodeRoutes.registeredNavInterfaces +
        AccessRestrictedRoute.registeredNavInterfaces
}
