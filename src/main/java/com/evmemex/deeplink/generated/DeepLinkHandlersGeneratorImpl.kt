/*
 * Collects the deep-link handlers into one list and exposes it through the
 * DeepLinkHandlersGenerator interface. The class holds no state of its own. Its only member is a
 * property whose getter builds the list each time it is read. Entries are grouped roughly by
 * feature package (settings, time tracking, payments, expenses, projects, documents, clients,
 * paywall), then come general handlers such as the HTTP, action and contact ones, and
 * InvalidDeeplinkHandler is last. To add a handler, import it and list it here, since nothing else
 * in this file registers handlers.
 */
package com.evmemex.deeplink.generated

import com.evmemex.canvas.CanvasDeepLinkHandler
import com.evmemex.client.ClientListDeepLinkHandler
import com.evmemex.client.ClientProfileDeepLinkHandler
import com.evmemex.client.CreateClientDeeplink
import com.evmemex.client.CrmDeepLinkHandler
import com.evmemex.client.InstantWebsiteV3DeepLinkHandler
import com.evmemex.deeplink.ActionDeepLinkHandler
import com.evmemex.deeplink.ContactDeepLinkHandler
import com.evmemex.deeplink.DeepLinkHandler
import com.evmemex.deeplink.DeepLinkHandlersGenerator
import com.evmemex.deeplink.DismissOptOutTrialDeepLinkHandler
import com.evmemex.deeplink.HttpDeepLinkHandler
import com.evmemex.deeplink.IaNavOnboardingDeeplinkHandler
import com.evmemex.deeplink.InternalHttpDeepLinkHandler
import com.evmemex.deeplink.InvalidDeeplinkHandler
import com.evmemex.deeplink.OptOutTrialDeepLinkHandler
import com.evmemex.deeplink.SendVerificationEmailDeepLinkHandler
import com.evmemex.deeplink.SurveyDeepLinkHandler
import com.evmemex.document.DocumentActionsDeepLinkHandler
import com.evmemex.document.DocumentCreateDeeplinkHandler
import com.evmemex.document.DocumentListDeeplinkHandler
import com.evmemex.document.EditDocumentDeepLinkHandler
import com.evmemex.document.InvoiceRecordTransactionDeepLinkHandler
import com.evmemex.document.actions.MarkDepositAsPaidDeeplinkHandler
import com.evmemex.document.item.deeplink.CreateItemDeeplink
import com.evmemex.document.nextbestaction.stripedecommission.NbaStripeDecommissionDeepLinkHandler
import com.evmemex.expenses.ExpenseCreateDeepLinkHandler
import com.evmemex.expenses.ExpenseDeepLinkHandler
import com.evmemex.ftu.GetStartedInvoicingDeepLinkHandler
import com.evmemex.onboarding.customization.CustomizeInvoicePromptDeepLinkHandler
import com.evmemex.page.ProductDeepLinkHandler
import com.evmemex.page.SimpleNavigationDeepLinkHandler
import com.evmemex.payments.chargeacard.i2gmoney.terms.I2gChargeCardTermsDeepLinkHandler
import com.evmemex.payments.i2gmoney.banklinking.BankLinkingDeepLinkHandler
import com.evmemex.payments.i2gmoney.microdeposit.MicroDepositDeepLinkHandler
import com.evmemex.payments.paypal.PayPalOnboardingDeepLinkHandler
import com.evmemex.payments.unmatched.UnmatchedPaymentListDeepLinkHandler
import com.evmemex.paywall.PaywallDeepLinkHandler
import com.evmemex.paywall.PurchaseDeepLinkHandler
import com.evmemex.projects.deeplink.ProjectCreateDeepLinkHandler
import com.evmemex.projects.deeplink.ProjectsDeeplinkHandler
import com.evmemex.reports.ReportsDeepLinkHandler
import com.evmemex.settings.SettingsDeepLinkHandler
import com.evmemex.settings.StripeOAuthDeepLinkHandler
import com.evmemex.settings.StripeOnboardingDeepLinkHandler
import com.evmemex.settings.kyc.KycUpdateDeepLinkHandler
import com.evmemex.trackedtime.TimeCreateDeepLinkHandler
import com.evmemex.trackedtime.TimeDeepLinkHandler
import com.evmemex.trackedtime.TimeListDeepLinkHandler

// @formatter:off
/**
 * Generated class that contains references to all existing DeepLinkHandlers.
 */
class DeepLinkHandlersGeneratorImpl : DeepLinkHandlersGenerator {
    /**
     * This is a custom getter with no backing field, so every read calls listOf again. Entries
     * written with parentheses are built anew on each read, while entries named without a
     * constructor call are referenced as they are and not built here. Two reads therefore give two
     * distinct lists, and their constructed handlers are different objects. The explicit
     * DeepLinkHandler type argument types the list by the shared interface. The list keeps the
     * written order: a scan from the front meets InternalHttpDeepLinkHandler before
     * HttpDeepLinkHandler and reaches InvalidDeeplinkHandler only at the end.
     */
    override val deepLinkHandlers: List<DeepLinkHandler> get() =
        listOf<DeepLinkHandler>(
            StripeOAuthDeepLinkHandler(),
            KycUpdateDeepLinkHandler(),
            StripeOnboardingDeepLinkHandler(),
            SettingsDeepLinkHandler,
            TimeDeepLinkHandler(),
            TimeCreateDeepLinkHandler(),
            TimeListDeepLinkHandler(),
            ProductDeepLinkHandler(),
            SimpleNavigationDeepLinkHandler(),
            UnmatchedPaymentListDeepLinkHandler(),
            PayPalOnboardingDeepLinkHandler(),
            I2gChargeCardTermsDeepLinkHandler(),
            MicroDepositDeepLinkHandler(),
            BankLinkingDeepLinkHandler(),
            ExpenseDeepLinkHandler(),
            ExpenseCreateDeepLinkHandler(),
            ProjectsDeeplinkHandler(),
            ProjectCreateDeepLinkHandler(),
            NbaStripeDecommissionDeepLinkHandler(),
            DocumentCreateDeeplinkHandler,
            DocumentListDeeplinkHandler,
            CreateItemDeeplink(),
            MarkDepositAsPaidDeeplinkHandler(),
            InvoiceRecordTransactionDeepLinkHandler,
            DocumentActionsDeepLinkHandler,
            EditDocumentDeepLinkHandler,
            CanvasDeepLinkHandler,
            GetStartedInvoicingDeepLinkHandler(),
            CreateClientDeeplink(),
            ClientListDeepLinkHandler(),
            CrmDeepLinkHandler(),
            ClientProfileDeepLinkHandler(),
            InstantWebsiteV3DeepLinkHandler(),
            PurchaseDeepLinkHandler,
            PaywallDeepLinkHandler,
            InternalHttpDeepLinkHandler,
            SendVerificationEmailDeepLinkHandler(),
            ActionDeepLinkHandler,
            ContactDeepLinkHandler,
            OptOutTrialDeepLinkHandler,
            HttpDeepLinkHandler,
            DismissOptOutTrialDeepLinkHandler(),
            IaNavOnboardingDeeplinkHandler,
            SurveyDeepLinkHandler,
            CustomizeInvoicePromptDeepLinkHandler(),
            ReportsDeepLinkHandler(),
            InvalidDeeplinkHandler,
        )
}
