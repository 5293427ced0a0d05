/*
 * Builds the app's catalogue of KnownCanvas screens. Each one pairs a KnownCanvasConfig (image
 * URI, string resources, button texts and the deep link or web link each button opens) with a
 * tracking screen name and an optional CommonCanvasTracking. Some fixed canvases are getters that
 * build a new instance on every read. Others are plain or lazy vals that hold one shared instance.
 * The public create* and factory functions either build a canvas from their arguments or copy a
 * private template, replacing only the body text or underwriting URL with values from Settings or
 * CompanySettings. Because of that copy, the shared template object is left unchanged.
 */
package com.evmemex.canvas

import android.content.ContentResolver
import android.net.Uri
import com.evmemex.App
import com.evmemex.StringInfo
import com.evmemex.datastore.model.CommonCanvasTracking
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.KnownCanvas
import com.evmemex.datastore.model.KnownCanvasConfig
import com.evmemex.datastore.model.KnownCanvasEntry
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.deeplink.ActionDeepLinkHandler
import com.evmemex.jobs.R
import com.evmemex.invoice2goplus.R as AppR
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.utils.buildFromDrawable
import java.util.Locale

/**
 * Silences the long-parameter-list lint rule for the whole object.
 */
@Suppress("LongParameterList")
object KnownCanvases {

    /**
     * A getter, so each read builds a new KnownCanvas. It has three bullet entries. The primary
     * button opens the internal card-payment onboarding deep link, and the secondary button opens
     * a help article. createStripeInfoCanvas also returns this canvas when the account still needs
     * underwriting.
     */
    val LINK_BANK_ACCOUNT: KnownCanvas
        get() = KnownCanvas(
            name = "link_bank_account",
            canvasConfig = KnownCanvasConfig(
                image = Uri.Builder().buildFromDrawable(R.drawable.ic_logo_stripe_canvas_image).toString() ,
                title = StringInfo(AppR.string.stripe_accept_card_payment_title),
                bodyText = StringInfo(AppR.string.stripe_accept_card_payment_body),
                bodyList = listOf(
                    KnownCanvasEntry(
                        message = StringInfo(AppR.string.stripe_accept_card_payment_list_1)
                    ),
                    KnownCanvasEntry(
                        message = StringInfo(AppR.string.stripe_accept_card_payment_list_2)
                    ),
                    KnownCanvasEntry(
                        message = StringInfo(AppR.string.stripe_accept_card_payment_list_3)
                    )
                ),
                primaryButtonText = StringInfo(AppR.string.stripe_accept_card_payment_cta_1),
                primaryButtonAction = "i2g://internal/card_payments_onboarding",
                secondaryButtonText = StringInfo(AppR.string.settings_payment_link_account_secondary_action),
                secondaryButtonAction = "https://support.example/hc/articles/217786928",
            ),
            trackingScreenName = ScreenName.CANVAS_LINK_BANK_ACCOUNT,
            commonTrackingData = CommonCanvasTracking(
                canvasIdentifier = InputIdentifier.Canvas.Identifier.ACCOUNT_UNDERWRITE,
                canvasType = InputIdentifier.Canvas.Type.PAYMENTS,
                canvasCategory = InputIdentifier.Canvas.Category.ACTION,
                cta1ButtonIdentifier = InputIdentifier.Canvas.Cta.LINK_BANK_ACCOUNT,
                cta2ButtonIdentifier = InputIdentifier.Canvas.Cta.OPEN_HELP_CENTER
            )
        )

    /**
     * A getter, so every read builds a fresh KnownCanvas. Callers set primaryButtonAction to the
     * OAuth deep link that signs the account in to Stripe again.
     */
    val SIGN_INTO_STRIPE: KnownCanvas
        get() = KnownCanvas(
            name = "sign_into_stripe",
            canvasConfig = KnownCanvasConfig(
                image = Uri.Builder().buildFromDrawable(R.drawable.ic_logo_stripe_canvas_image).toString(),
                title = StringInfo(AppR.string.stripe_sign_in_canvas_title),
                bodyText = StringInfo(AppR.string.stripe_sign_in_canvas_body),
                primaryButtonText = StringInfo(AppR.string.stripe_sign_in_canvas_cta)
            ),
            trackingScreenName = ScreenName.CANVAS_GENERIC,
            commonTrackingData = CommonCanvasTracking(
                canvasIdentifier = InputIdentifier.Canvas.Identifier.OAUTH,
                canvasType = InputIdentifier.Canvas.Type.PAYMENTS,
                canvasCategory = InputIdentifier.Canvas.Category.ACTION,
                cta1ButtonIdentifier = InputIdentifier.Canvas.Cta.SIGN_IN,
                cta2ButtonIdentifier = null
            )
        )

    /**
     * Its type is inferred as KnownCanvas from the getter body. It has no image and no secondary
     * button. commonTrackingData is null, so only trackingScreenName identifies it for tracking.
     * The one button opens a help article.
     */
    val DHC_DATABASE_UPLOAD
        get() = KnownCanvas(
        name = "dhc_database_upload",
        canvasConfig = KnownCanvasConfig(
            title = StringInfo(AppR.string.dhc_canvas_title),
            bodyText = StringInfo(AppR.string.dhc_canvas_message),
            bodyList = emptyList(),
            primaryButtonText = StringInfo(AppR.string.dhc_canvas_cta),
            primaryButtonAction = "https://support.example/hc/articles/115007106668",
        ),
        trackingScreenName = ScreenName.CANVAS_DHC_DATABASE_BACKUP,
        commonTrackingData = null
    )

    /**
     * Shown once on the list named by screenName to introduce filtering by tax year. Tracking is
     * null, and it has no button: it is closed like any dismissible canvas.
     */
    fun taxYearFilter(screenName: ScreenName) = KnownCanvas(
        name = "tax_year_filter",
        canvasConfig = KnownCanvasConfig(
            title = StringInfo(AppR.string.tax_year_filter_canvas_title),
            bodyText = StringInfo(AppR.string.tax_year_filter_canvas_message)
        ),
        trackingScreenName = screenName,
        commonTrackingData = null
    )

    /**
     * Built once, on first access through createSetupBankTransferCanvas, then shared. Construction
     * reads App.INSTANCE resources, so the application instance must be set before the first call.
     * The body text and underwritingUrl are left unset here because createSetupBankTransferCanvas
     * always fills them through copy.
     */
    private val SETUP_BANK_TRANSFER: KnownCanvas by lazy {
        // The image URI has the android.resource scheme form: scheme, then the resource package as
        // authority, then the type and entry names as path segments. Each getResource* lookup
        // throws Resources.NotFoundException if the drawable id cannot be resolved.
        KnownCanvas(
            name = "link_bank_account",
            canvasConfig = KnownCanvasConfig(
                image = Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(App.INSTANCE.resources.getResourcePackageName(R.drawable.ic_logo_canvas_generic))
                    .appendPath(App.INSTANCE.resources.getResourceTypeName(R.drawable.ic_logo_canvas_generic))
                    .appendPath(App.INSTANCE.resources.getResourceEntryName(R.drawable.ic_logo_canvas_generic))
                    .build()
                    .toString(),
                title = StringInfo(AppR.string.settings_ach_debit_underwrite_canvas_title),
                primaryButtonText = StringInfo(AppR.string.settings_ach_debit_underwrite_canvas_primary_cta),
                primaryButtonAction = "i2g://internal/ach_onboarding",
                secondaryButtonText = StringInfo(AppR.string.settings_ach_debit_underwrite_canvas_secondary_cta),
                secondaryButtonAction = "https://support.example/hc/articles/360021798551"
            ),
            trackingScreenName = ScreenName.CANVAS_SETUP_BANK_TRANSFER,
            commonTrackingData = CommonCanvasTracking(
                canvasIdentifier = InputIdentifier.Canvas.Identifier.SETUP_BANK_TRANSFER,
                canvasType = InputIdentifier.Canvas.Type.PAYMENTS,
                canvasCategory = InputIdentifier.Canvas.Category.ACTION,
                cta1ButtonIdentifier = InputIdentifier.Canvas.Cta.LINK_BANK_ACCOUNT,
                cta2ButtonIdentifier = InputIdentifier.Canvas.Cta.VIEW_INFORMATION
            )
        )
    }

    /**
     * Built per call because the primary action is a deep link from
     * ActionDeepLinkHandler.removeAllSignatureDeeplink for this docId and docType. Each canvas is
     * therefore tied to one document. It also shows a ctaInfo line above the single button.
     */
    fun signedPdfNotFound(
        docId: String,
        docType: DocumentType
    ) = KnownCanvas(
        name = "signed_pdf_not_found",
        canvasConfig = KnownCanvasConfig(
            image = Uri.Builder().buildFromDrawable(R.drawable.ic_pictogram_fail_doc).toString(),
            title = StringInfo(AppR.string.canvas_signed_pdf_not_found_title),
            bodyText = StringInfo(AppR.string.canvas_signed_pdf_not_found_body),
            ctaInfo = StringInfo(AppR.string.canvas_signed_pdf_not_found_info),
            primaryButtonText = StringInfo(AppR.string.canvas_signed_pdf_not_found_action),
            primaryButtonAction = ActionDeepLinkHandler.removeAllSignatureDeeplink(
                docId,
                docType
            )
        ),
        trackingScreenName = ScreenName.CANVAS_PDF_GENERATE,
        commonTrackingData = CommonCanvasTracking(
            canvasIdentifier = InputIdentifier.Canvas.Identifier.PDF_GENERATE,
            canvasType = InputIdentifier.Canvas.Type.DOCUMENTS,
            canvasCategory = InputIdentifier.Canvas.Category.ACTION,
            cta1ButtonIdentifier = InputIdentifier.Canvas.Cta.GENERATE_INVOICE,
            cta2ButtonIdentifier = null
        )
    )

    /**
     * An eager val, so it is built when the KnownCanvases object is first initialised, whichever
     * member is touched first. Its bodyText uses the fee-description string with no argument.
     * createStripeInfoCanvas replaces that with the formatted version.
     */
    private val STRIPE_INFO: KnownCanvas = KnownCanvas(
        name = "info_icon_credit_card",
        canvasConfig = KnownCanvasConfig(
            image = Uri.Builder().buildFromDrawable(R.drawable.ic_logo_stripe_canvas_image).toString(),
            title = StringInfo(AppR.string.stripe_payments_info_canvas_title),
            bodyText = StringInfo(AppR.string.stripe_payments_info_canvas_body),
            bodyList = emptyList(),
            primaryButtonText = StringInfo(AppR.string.stripe_payments_info_canvas_cta),
            primaryButtonAction = "https://support.example/hc/articles/217786928-Accept-Debit-and-Credit-Card-Payments"
        ),
        trackingScreenName = ScreenName.INFO_CARD_PAYMENT,
        commonTrackingData = CommonCanvasTracking(
            canvasIdentifier = InputIdentifier.Canvas.Identifier.CARD_INFO,
            canvasCategory = InputIdentifier.Canvas.Category.ACTION,
            canvasType = InputIdentifier.Canvas.Type.PAYMENTS,
            cta1ButtonIdentifier = InputIdentifier.Canvas.Cta.VIEW_INFORMATION,
            cta2ButtonIdentifier = null
        )
    )

    /**
     * The empty bodyText is a placeholder. createBankTransferInfoCanvas, the only reader of this
     * getter here, always replaces it with the fee text.
     */
    private val BANK_TRANSFER_INFO: KnownCanvas
        get() = KnownCanvas(
            name = "info_icon_bank_transfer",
            canvasConfig = KnownCanvasConfig(
                title = StringInfo(AppR.string.document_ach_debit_info_canvas_title),
                bodyText = "",
                bodyList = emptyList(),
                primaryButtonText = StringInfo(AppR.string.document_ach_debit_info_canvas_cta),
                primaryButtonAction = "https://support.example/hc/articles/360021798551"
            ),
            trackingScreenName = ScreenName.INFO_BANK_TRANSFER,
            commonTrackingData = CommonCanvasTracking(
                canvasIdentifier = InputIdentifier.Canvas.Identifier.BANK_TRANSFER_INFO,
                canvasCategory = InputIdentifier.Canvas.Category.ACTION,
                canvasType = InputIdentifier.Canvas.Type.PAYMENTS,
                cta1ButtonIdentifier = InputIdentifier.Canvas.Cta.VIEW_INFORMATION,
                cta2ButtonIdentifier = null
            )
        )

    /**
     * Defaults to the non-US body. createPaypalInfoCanvas swaps in the body chosen by company
     * country, so this default is only seen if the getter is read directly.
     */
    private val BASE_PAYPAL_INFO: KnownCanvas
        get() = KnownCanvas(
            name = "info_icon_paypal",
            canvasConfig = KnownCanvasConfig(
                title = StringInfo(AppR.string.document_paypal_info_canvas_title),
                bodyText = StringInfo(AppR.string.document_paypal_info_canvas_non_us_body),
                bodyList = emptyList(),
                primaryButtonText = StringInfo(AppR.string.document_paypal_info_canvas_cta),
                primaryButtonAction = "https://support.example/hc/sections/207447407"
            ),
            trackingScreenName = ScreenName.INFO_PAYPAL,
            commonTrackingData = CommonCanvasTracking(
                canvasIdentifier = InputIdentifier.Canvas.Identifier.PAYPAL_INFO,
                canvasType = InputIdentifier.Canvas.Type.PAYMENTS,
                canvasCategory = InputIdentifier.Canvas.Category.ACTION,
                cta1ButtonIdentifier = InputIdentifier.Canvas.Cta.VIEW_INFORMATION,
                cta2ButtonIdentifier = null
            )
        )

    /**
     * Fills the lazy template's underwritingUrl, which may be null, and formats the intro string.
     * The format arguments go in this order: the fee percentage, then the minimum and maximum fees
     * rendered as money in achDebit's currencyCode. Every other field comes unchanged from
     * SETUP_BANK_TRANSFER.
     */
    fun createSetupBankTransferCanvas(achDebit: CompanySettings.Payments.AchDebit, underwritingUrl: String? = null): KnownCanvas =
        SETUP_BANK_TRANSFER.copy(
            canvasConfig = SETUP_BANK_TRANSFER.canvasConfig.copy(
                underwritingUrl = underwritingUrl,
                bodyText = StringInfo(
                    AppR.string.settings_ach_debit_underwrite_canvas_intro,
                    achDebit.feesPercentage,
                    achDebit.feesMinimum.displayTextAsMoney(achDebit.currencyCode),
                    achDebit.feesMaximum.displayTextAsMoney(achDebit.currencyCode),
                )
            )
        )

    /**
     * Same fee formatting as createSetupBankTransferCanvas, but with the info-body string. The
     * AchDebit values are read from the given Settings, not passed in.
     */
    fun createBankTransferInfoCanvas(
        settings: Settings
    ): KnownCanvas {
        // Goes through content, companySettings and payments to reach achDebit. Percentage,
        // minimum, maximum and currency all come from this one AchDebit value.
        val achDebitSettings =
            settings.content.companySettings.payments.achDebit
        // Copies both levels. The outer copy keeps the name and tracking. The inner copy keeps the
        // title and button, and replaces only bodyText, overwriting the empty placeholder.
        return BANK_TRANSFER_INFO.copy(
            canvasConfig = BANK_TRANSFER_INFO.canvasConfig.copy(
                bodyText =
                StringInfo(
                    AppR.string.document_ach_debit_info_canvas_body,
                    achDebitSettings.feesPercentage,
                    achDebitSettings.feesMinimum.displayTextAsMoney(achDebitSettings.currencyCode),
                    achDebitSettings.feesMaximum.displayTextAsMoney(achDebitSettings.currencyCode)
                )
            )
        )
    }

    /**
     * Picks the PayPal info body by company country and keeps everything else from
     * BASE_PAYPAL_INFO.
     */
    fun createPaypalInfoCanvas(
        settings: Settings
    ):
        KnownCanvas {
        // Locale.US.country is "US", and this is exact string equality. A country of "US" picks
        // the US body. "GB", lowercase "us" or any other value falls to the non-US body.
        val descriptionResId = if (settings.content.companySettings.country == Locale.US.country) {
            AppR.string.document_paypal_info_canvas_us_body
        } else {
            AppR.string.document_paypal_info_canvas_non_us_body
        }
        // Only bodyText changes. The title, button, help link and tracking stay as in the
        // template.
        return BASE_PAYPAL_INFO.copy(
            canvasConfig = BASE_PAYPAL_INFO.canvasConfig.copy(
                bodyText = StringInfo(descriptionResId)
            )
        )
    }

    /**
     * How client financing works. The body is the criteria text the financing settings list
     * shows, so the two stay in step with the feature flags.
     */
    fun clientFinancingWorking(criteria: CharSequence): KnownCanvas = KnownCanvas(
        name = InputIdentifier.Canvas.Identifier.CLIENT_FINANCING_WORKING.trackingValue,
        canvasConfig = KnownCanvasConfig(
            title = StringInfo(AppR.string.client_financing_see_how_it_works),
            bodyText = criteria,
            primaryButtonText = StringInfo(AppR.string.client_financing_faqs),
            primaryButtonAction = "https://support.example/hc/en-us/articles/360004100072-Getting-Started-with-Customer-Financing"
        ),
        trackingScreenName = ScreenName.CANVAS_GENERIC,
        commonTrackingData = CommonCanvasTracking(
            canvasIdentifier = InputIdentifier.Canvas.Identifier.CLIENT_FINANCING_WORKING,
            canvasCategory = InputIdentifier.Canvas.Category.ACTION,
            canvasType = InputIdentifier.Canvas.Type.PAYMENTS,
            cta1ButtonIdentifier = InputIdentifier.Canvas.Cta.CLIENT_FINANCING_LEARN_MORE,
            cta2ButtonIdentifier = null
        )
    )

    /**
     * Chooses between two canvases based on the card-payment account status in settings.
     */
    fun createStripeInfoCanvas(settings: Settings): KnownCanvas {
        return when (settings.content.companySettings.payments.cardPayments.stripe.status) {
            // An account that still needs underwriting gets the link-bank-account canvas instead
            // of the fee information.
            CompanySettings.Payments.StripeSettings.Status.UNDERWRITING_REQUIRED -> {
                // The LINK_BANK_ACCOUNT getter returns a new instance here, not a shared one.
                LINK_BANK_ACCOUNT
            }
            else -> {
                // For every other status, the fee-description text is formatted into the body. A
                // null feesDescription becomes "", so the string is still formatted with one
                // argument and no null is passed in.
                STRIPE_INFO.copy(
                    canvasConfig = STRIPE_INFO.canvasConfig.copy(
                        bodyText = StringInfo(
                                AppR.string.stripe_payments_info_canvas_body,
                                settings.content.companySettings.payments.cardPayments.stripe.feesDescription ?: ""
                            )
                    )
                )
            }
        }
    }

    /**
     * Asks the user to verify their email before taking card payments. The primary button sends
     * the verification email through an internal action deep link, and the secondary opens a help
     * article. Tracking identifiers are passed as trackingValue strings. The extras map records
     * screen_source, which is "" when screenSource is null.
     */
    fun createStripeInfoVerifyAccountCanvas(screenSource: ScreenName?) =
        KnownCanvas(
            name = "info_icon_credit_card_verify_account",
            canvasConfig = KnownCanvasConfig(
                image = Uri.Builder().buildFromDrawable(R.drawable.ic_pictogram_email_success).toString(),
                title = StringInfo(AppR.string.email_verification_stripe_info_title),
                bodyText = StringInfo(AppR.string.email_verification_stripe_info_body),
                primaryButtonText = StringInfo(AppR.string.email_verification_stripe_info_primary_cta),
                secondaryButtonText = StringInfo(AppR.string.email_verification_stripe_info_secondary_cta),
                primaryButtonAction = "i2g://action/send_verification_email",
                secondaryButtonAction = "https://support.example/hc/articles/217786928-Accept-Debit-and-Credit-Card-Payments"
            ),
            trackingScreenName = ScreenName.CANVAS_GENERIC,
            commonTrackingData = CommonCanvasTracking(
                canvasIdentifier = InputIdentifier.Canvas.Identifier.STRIPE_EMAIL_VERIFICATION.trackingValue,
                canvasType = InputIdentifier.Canvas.Type.PAYMENTS.trackingValue,
                canvasCategory = InputIdentifier.Canvas.Category.ACTION.trackingValue,
                cta1ButtonIdentifier = InputIdentifier.Canvas.Cta.RESEND_VERIFICATION_EMAIL.trackingValue,
                cta2ButtonIdentifier = InputIdentifier.Canvas.Cta.VIEW_INFORMATION.trackingValue,
                extras = mapOf(
                    "screen_source" to (screenSource?.trackingValue ?: "")
                )
            )
        )

    /**
     * A general form of the verify-account canvas. The caller supplies the tracking
     * canvasIdentifier, and emailAddress is formatted into the body text. It has only a primary
     * button, which sends the verification email. screen_source falls back to "" for a null
     * screenSource, as above.
     */
    fun createPaymentVerifyAccountCanvas(screenSource: ScreenName?, emailAddress: String, canvasIdentifier: String) = KnownCanvas(
        name = "payment_verify_account",
        canvasConfig = KnownCanvasConfig(
            image = Uri.Builder().buildFromDrawable(R.drawable.ic_pictogram_email_success).toString(),
            title = StringInfo(AppR.string.email_verification_generic_title),
            bodyText = StringInfo(AppR.string.email_verification_generic_body_text, emailAddress),
            primaryButtonText = StringInfo(AppR.string.email_verification_stripe_info_primary_cta),
            primaryButtonAction = "i2g://action/send_verification_email"
        ),
        trackingScreenName = ScreenName.CANVAS_GENERIC,
        commonTrackingData = CommonCanvasTracking(
            canvasIdentifier = canvasIdentifier,
            canvasType = InputIdentifier.Canvas.Type.PAYMENTS.trackingValue,
            canvasCategory = InputIdentifier.Canvas.Category.ACTION.trackingValue,
            cta1ButtonIdentifier = InputIdentifier.Canvas.Cta.RESEND_VERIFICATION_EMAIL.trackingValue,
            cta2ButtonIdentifier = InputIdentifier.Canvas.Cta.VIEW_INFORMATION.trackingValue,
            extras = mapOf(
                "screen_source" to (screenSource?.trackingValue ?: "")
            )

        )
    )

    /**
     * An eager val built at object initialisation. Its tracking fields are literal strings, not
     * InputIdentifier values. The primary button triggers the internal dismiss action, and the
     * secondary opens a help article.
     */
    private val PROFILE_INFO = KnownCanvas(
        name = "profile_info",
        canvasConfig = KnownCanvasConfig(
            image = Uri.Builder().buildFromDrawable(R.drawable.ic_logo_canvas_generic).toString(),
            title = StringInfo(AppR.string.settings_profile_info_canvas_title),
            bodyText = StringInfo(AppR.string.settings_profile_info_canvas_body),
            primaryButtonText = StringInfo(AppR.string.settings_profile_info_canvas_gotit),
            secondaryButtonText = StringInfo(AppR.string.settings_profile_info_canvas_learnmore),
            primaryButtonAction = "i2g://action/dismiss",
            secondaryButtonAction = "https://support.example/hc/en-us/articles/360051666012"
        ),
        trackingScreenName = ScreenName.PROFILE_INFO_CANVAS,
        commonTrackingData = CommonCanvasTracking(
            canvasIdentifier = "profile_info",
            canvasType = "profile",
            canvasCategory = "action",
            cta1ButtonIdentifier = "got_it",
            cta2ButtonIdentifier = "learn_more",
            extras = null
        )
    )

    /**
     * An eager val whose texts are literal strings rather than string resources. No button actions
     * are set, unlike the other two-button canvases here. Tracking uses literal identifier strings
     * with null extras.
     */
    private val SET_UP_SECURITY = KnownCanvas(
        name = "set_up_security",
        canvasConfig = KnownCanvasConfig(
            title = "Set up extra security for your account",
            subtitle = "Two factor authentication provides and additional layer of security to your account.",
            bodyText = "You can choose a method which suits you. Once it's enabled, you'll be asked to verify it's you, each time you log in.",
            primaryButtonText = "Let's go",
            secondaryButtonText = "Find out more"
        ),
        trackingScreenName = ScreenName.OFFER_SCREEN,
        commonTrackingData = CommonCanvasTracking(
            canvasIdentifier = "set_up_security",
            canvasType = "security",
            canvasCategory = "action",
            cta1ButtonIdentifier = "lets_go",
            cta2ButtonIdentifier = "find_out_more",
            extras = null
        )
    )
}
