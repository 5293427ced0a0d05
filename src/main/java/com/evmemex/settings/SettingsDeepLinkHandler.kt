/*
 * Turns "settings" navigation deep links into deep-link actions. actionForUri reads the "c" query
 * parameter and picks a target: a controller, a URL string, or a reactive lookup that yields a
 * controller. A second when then wraps that target into a Maybe of GoToDeepLinkAction, the URL's
 * own resolved action, or ErrorDeepLinkAction. For the I2gMoney links,
 * handleI2gMoneyDeepLinkAction loads the settings feature set and then the account details, and
 * uses both to choose between a verify-account canvas and the I2gMoney screen.
 */
package com.evmemex.settings

import android.net.Uri
import com.evmemex.controller.BaseController
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.model.AccountDetailsDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.model.feature.payload.VerifyAccountPayload
import com.evmemex.datastore.model.feature.payload.isVerificationRequired
import com.evmemex.datastore.takeSingleResult
import com.evmemex.deeplink.DeepLink
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.ErrorDeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.deeplink.generated.profileReviews
import com.evmemex.deeplink.generated.verifyAccount
import com.evmemex.di.getDI
import com.evmemex.payments.i2gmoney.I2gMoneyController
import com.evmemex.payments.i2gmoney.banking.debitcard.DebitCardController
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability
import com.evmemex.payments.i2gmoney.data.I2gMoneyTabSelection
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsController
import com.evmemex.payments.i2gmoney.instantpayout.InstantPayoutGetStartedRoute
import com.evmemex.payments.instant.InstantPayoutRoutes
import com.evmemex.settings.commspreferences.CommsPreferencesSettingsController
import com.evmemex.settings.personalinfo.PersonalInfoController
import com.evmemex.settings.tax1099k.Tax1099KRoutes
import com.evmemex.settings.templateeditor.TemplateEditor
import com.evmemex.tracking.InputIdentifier.Canvas.Identifier
import com.evmemex.tracking.ScreenName
import com.evmemex.page.CanvasInterstitial
import com.evmemex.canvas.KnownCanvases
import com.evmemex.rx.Optional
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Stateless singleton apart from the two DAO properties, so one instance serves every deep link.
 */
object SettingsDeepLinkHandler : NavigateDeepLinkHandler {

    /**
     * Resolved through DI delegates rather than constructor injection, because an object has no
     * constructor to inject into. Only the company_reviews branch and the I2gMoney branches use
     * them.
     */
    val featureDao by getDI().providerDelegate<FeatureDao>()
    val accountDetailsDao by getDI().providerDelegate<AccountDetailsDao>()

    /**
     * Only URIs that pass isI2GNavigate and have "settings" as their first path segment are
     * handled here. Every other URI goes to the else branch at the bottom.
     */
    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> = if (uri.isI2GNavigate && uri.firstPathSegment == "settings") {
        // result is typed Any because the branches return unrelated types. Any "c" value not
        // listed falls to SettingsIndex, which "security" also opens. The "xero" branch yields a
        // plain URL string, and the String case below resolves it with DeepLink.getActionBlocking
        // inside fromCallable. That blocking call therefore runs only when the Maybe is
        // subscribed.
        val result = when (uri.safeGetQueryParameter("c")) {
            "company_info" -> CompanyProfile2.Controller.create(
                CompanyProfile2.Params.createForSettings(
                    openReviewTab = false
                )
            )
            "client_communication" -> ClientCommunication.Controller()
            "personal_info" -> PersonalInfoController()
            "tax_and_currency" -> TaxIndex.Controller.forDocument(null)
            "template_editor" -> TemplateEditor.Controller()
            "payment_options" -> ClientPaymentOptions.Controller()
            "payment_reminders" -> PaymentReminders.Controller()
            "company_reviews" -> featureDao.getByFeatureSet(FeatureSet.SETTING)
                .async()
                .takeSingleResult()
                .map {
                    // The reviews tab opens only with write access to profileReviews.
                    // showReviewsTab and openReviewTab are both set so the tab is visible and
                    // selected.
                    if (it.profileReviews.hasWriteAccess) {
                        CompanyProfile2.Controller.create(
                            CompanyProfile2.Params.createForSettings(
                                showReviewsTab = true,
                                openReviewTab = true
                            )
                        )
                    } else {
                        // A non-controller value is emitted on purpose. The Single branch below
                        // filters it out, so the Maybe completes empty and no navigation happens.
                        Optional.absent<Any>()
                    }
                }
            "communication_preferences" -> CommsPreferencesSettingsController()
            "xero" -> "https://support.app.example/hc/articles/360007751231"
            "security" -> SettingsIndex.Controller()
            "money_overflow_menu" -> I2gMoneyDetailsController.create()
            "instant_transfer" -> InstantPayoutRoutes.getInstantPayoutGetItNowController()
            "instant_transfer_onboarding" -> InstantPayoutGetStartedRoute.getController()
            "adyen_transaction_history" -> handleI2gMoneyDeepLinkAction(
                availability = I2gMoneyAvailability.BOTH,
                tabSelection = I2gMoneyTabSelection.CARD_PAYMENTS,
                trackingValue = Identifier.CCP_EMAIL_VERIFICATION.trackingValue,
            )
            "adyen_credit_cards" -> handleI2gMoneyDeepLinkAction(
                availability = I2gMoneyAvailability.CARD_PAYMENTS_ONLY,
                tabSelection = null,
                trackingValue = Identifier.CCP_EMAIL_VERIFICATION.trackingValue,
            )
            "unit_kyc_form" -> handleI2gMoneyDeepLinkAction(
                availability = I2gMoneyAvailability.BANKING_ONLY,
                tabSelection = null,
                trackingValue = Identifier.BANKING_EMAIL_VERIFICATION.trackingValue
            )
            "unit_ach_bank_transfers" -> handleI2gMoneyDeepLinkAction(
                availability = I2gMoneyAvailability.BANKING_ONLY,
                tabSelection = null,
                trackingValue = Identifier.BANKING_EMAIL_VERIFICATION.trackingValue
            )
            "unit_debit_card" -> DebitCardController.create()
            "paypal_ec" -> ClientPaymentOptions.Controller()
            "ach_debit" -> PaymentSettings.Controller.create(PaymentSettings.DisplayFor.BANK_TRANSFER_SETTING)
            "card_payments" -> PaymentSettings.Controller.create(PaymentSettings.DisplayFor.CARDS_PAYMENT_SETTING)
            "form_1099K" -> Tax1099KRoutes.getController()
            else -> SettingsIndex.Controller()
        }

        // Instant payout screens are checked first so they get the vertical change handler
        when (result) {
            is InstantPayoutRoutes.InstantPayoutGetItNowController -> Maybe.fromCallable {
                // Unlike the plain BaseController case, this action ignores uri.changeHandler and
                // always uses the vertical change handler.
                GoToDeepLinkAction(
                    result,
                    I2GVerticalChangeHandler()
                )
            }
            is InstantPayoutGetStartedRoute.InstantPayoutGetStartedController -> Maybe.fromCallable {
                // Same vertical transition as the get-it-now screen, for the onboarding entry
                // point.
                GoToDeepLinkAction(
                    result,
                    I2GVerticalChangeHandler()
                )
            }
            is BaseController<*> -> Maybe.fromCallable { GoToDeepLinkAction(result, uri.changeHandler) }
            is String -> Maybe.fromCallable { DeepLink(result).getActionBlocking() }
            is Single<*> -> result.filter { it is BaseController<*> }.cast(BaseController::class.java).map {
                // The filter drops anything that is not a controller, such as Optional.absent from
                // company_reviews, and the cast narrows the type for GoToDeepLinkAction. A Single
                // that emits a non-controller therefore becomes an empty Maybe rather than an
                // error.
                GoToDeepLinkAction(
                    it,
                    uri.changeHandler
                )
            }
            else -> Maybe.fromCallable { ErrorDeepLinkAction() }
        }
    } else {
        // In RxJava 2, a Maybe.fromCallable that returns null completes empty, so non-matching
        // URIs produce no action and no error.
        Maybe.fromCallable { null }
    }

    // Shows the verify-account canvas while email verification is required, otherwise opens I2gMoney
    private fun handleI2gMoneyDeepLinkAction(
        availability: I2gMoneyAvailability,
        tabSelection: I2gMoneyTabSelection?,
        trackingValue: String
    ): Any {
        // Typed as Any so it fits the when in actionForUri, where the Single branch turns the
        // emitted controller into a GoToDeepLinkAction. flatMap makes the account-details lookup
        // start only after the feature set arrives, and it pairs the two results.
        return featureDao.getByFeatureSet(FeatureSet.SETTING)
            .async()
            .takeSingleResult()
            .flatMap { feature ->
                accountDetailsDao.getOrCreate().async().takeSingleResult().map { feature to it }
            }
            .map { pair ->
                val feature = pair.first
                // getOrCreate means the account details come back even when none were stored
                // before.
                val accountDetails = pair.second
                // The verifyAccount feature counts here only when write access is granted and its
                // payload, which may be null, reports that verification is required.
                val hasWriteAccess = feature.verifyAccount.hasWriteAccessWithPayload { payload: VerifyAccountPayload? -> payload.isVerificationRequired() }
                val ownerEmail = accountDetails.ownerEmail
                // A true value sends the user to verification first; the requested I2gMoney screen
                // is not opened in that case.
                if (hasWriteAccess) {
                    // trackingValue comes from the caller: the CCP identifier for the adyen_ links
                    // and the BANKING identifier for the unit_ links. That lets the canvas report
                    // which flow prompted the verification.
                    CanvasInterstitial.Controller.create(
                        canvas = KnownCanvases.createPaymentVerifyAccountCanvas(
                            screenSource = ScreenName.HOME,
                            emailAddress = ownerEmail,
                            canvasIdentifier = trackingValue,
                        )
                    )
                } else {
                    // Availability and tab come straight from the deep link. For example,
                    // adyen_transaction_history passes BOTH with the CARD_PAYMENTS tab, while the
                    // other three callers pass a null tab.
                    I2gMoneyController.create(
                        previousScreenName = ScreenName.HOME,
                        availability = availability,
                        tabSelection = tabSelection
                    )
                }
            }
    }
}
