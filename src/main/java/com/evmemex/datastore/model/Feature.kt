/*
 * Defines the feature toggle model: `Toggle` holds the access levels with one-letter wire codes,
 * and `Name` is a sealed registry of singleton feature objects, each tied to a string key and
 * optionally to a payload class. Each object's key comes from its `@FeatureClass` annotation, read
 * by reflection and cached lazily on first access. `FEATURE_LIST` walks every sealed subclass
 * through that same lazy key and joins the results, so one object without the annotation makes
 * that list throw. The `Feature` interface itself exposes the raw toggle, name and payload string
 * of a stored entity, and its companion supplies the entity creator.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import com.evmemex.annotations.FeatureClass
import com.evmemex.datastore.model.feature.payload.AccountOwnerOnboardingPayload
import com.evmemex.datastore.model.feature.payload.ClientCommunicationPreferencesPayload
import com.evmemex.datastore.model.feature.payload.DepositTogglePayload
import com.evmemex.datastore.model.feature.payload.DocumentFlowPayload
import com.evmemex.datastore.model.feature.payload.EnableAccountDeletePayload
import com.evmemex.datastore.model.feature.payload.FTUSecureAccountPayload
import com.evmemex.datastore.model.feature.payload.FtuDelayHomeScreenPayload
import com.evmemex.datastore.model.feature.payload.FullStoryPayload
import com.evmemex.datastore.model.feature.payload.I2gCcpChargeACardPayload
import com.evmemex.datastore.model.feature.payload.InsightHubPayload
import com.evmemex.datastore.model.feature.payload.MfaForSubscribersPayload
import com.evmemex.datastore.model.feature.payload.MfaPayload
import com.evmemex.datastore.model.feature.payload.OnboardingPaymentOptionsPayload
import com.evmemex.datastore.model.feature.payload.OnboardingSequencePayload
import com.evmemex.datastore.model.feature.payload.PaymentsAsDefaultPayload
import com.evmemex.datastore.model.feature.payload.PaywallPayload
import com.evmemex.datastore.model.feature.payload.SaveItemsPayload
import com.evmemex.datastore.model.feature.payload.SetupOnlinePaymentsEmailPayload
import com.evmemex.datastore.model.feature.payload.StripeDecommissionPayload
import com.evmemex.datastore.model.feature.payload.VariantPayload
import com.evmemex.datastore.model.feature.payload.VerifyAccountPayload
import kotlin.reflect.KClass

/**
 * A stored toggle entity: `_name` carries a key string such as those produced by `Name.key`,
 * `_toggle` the access level, and `_payload` optional extra data as a string.
 */
interface Feature : Entity, BlockingAgent {
    /**
     * Access levels a feature can have; `value` is the one-letter code used both by Gson and by
     * `fromValue`, so the two must stay identical for each constant.
     */
    enum class Toggle(val value: String) {
        /**
         * Gson writes and reads "w" instead of the constant name "WRITE"; the same pattern holds
         * for the three entries below.
         */
        @SerializedName("w")
        WRITE("w"),
        @SerializedName("r")
        READ("r"),
        @SerializedName("n")
        NO_ACCESS("n"),
        @SerializedName("f")
        FORBIDDEN("f");

        companion object {
            /**
             * Linear search over the four constants by exact, case-sensitive match, so "r" gives
             * `READ`, while "R", "read" or an empty string throw `RuntimeException` rather than
             * returning null.
             */
            fun fromValue(value: String) = values().firstOrNull { it.value == value }
                ?: throw RuntimeException("Invalid value for toggle: $value")
        }
    }

    /**
     * `P` is the payload type tied to a feature; objects with no payload use `Name<Any>` and leave
     * `payloadClass` null. No object in this registry passes an `overrideValue`, so that is null
     * for each of them.
     */
    sealed class Name<P : Any>(

        /**
         * class of the payload attached to this toggle, if any
         */
        val payloadClass: KClass<P>? = null,

        /**
         * client-managed override value for this toggle, if any
         */
        val overrideValue: Toggle? = null
    ) {
        /**
         * Shared by all objects; only `FEATURE_LIST` lives here.
         */
        companion object {
            /**
             * Computed once on first access and cached; the reflection needs the Kotlin reflection
             * library at runtime and touches every object's lazy key.
             */
            val FEATURE_LIST by lazy {
                // For each sealed subclass `objectInstance` yields its singleton, and `mapNotNull`
                // drops any subclass that is not an object. Keys starting with "dev_" are then
                // removed and the rest are joined with commas and no spaces, e.g.
                // "add_company,address_autocomplete,...". The order follows what
                // `sealedSubclasses` returns.
                Name::class.sealedSubclasses.mapNotNull { (it.objectInstance as Name<*>?)?.key }
                    .filterNot { it.startsWith("dev_") }
                    .joinToString(",")
            }
        }

        /**
         * toggle identifier taken from the [FeatureClass] annotation of the subclass
         */
        val key by lazy {
            (this::class.annotations.find { it is FeatureClass } as? FeatureClass)?.identifer
                ?: throw RuntimeException("Feature ${this::class.simpleName} has no identifier, consider annotating with @FeatureClass")
        }

        @FeatureClass(identifer = "add_company")
        object ADD_COMPANY : Name<Any>()

        @FeatureClass(identifer = "address_autocomplete")
        object ADDRESS_AUTOCOMPLETE : Name<Any>()

        /**
         * Carries a payload; `payloadClass` is `I2gCcpChargeACardPayload::class`, which is
         * separate from the key "adyen_cac".
         */
        @FeatureClass(identifer = "adyen_cac")
        object ADYEN_CAC : Name<I2gCcpChargeACardPayload>(I2gCcpChargeACardPayload::class)

        @FeatureClass(identifer = "appointments")
        object APPOINTMENTS : Name<Any>()

        @FeatureClass(identifer = "attachment")
        object ATTACHMENT : Name<Any>()

        @FeatureClass(identifer = "card_payments")
        object CARD_PAYMENTS : Name<Any>()

        @FeatureClass(identifer = "change_card_payments")
        object CHANGE_CARD_PAYMENTS : Name<Any>()

        @FeatureClass(identifer = "change_paypal_ec")
        object CHANGE_PAYPAL_EC : Name<Any>()

        @FeatureClass(identifer = "charge_card_in_app")
        object CHARGE_CARD_IN_APP : Name<Any>()

        @FeatureClass(identifer = "chat_support")
        object CHAT_SUPPORT : Name<Any>()

        /**
         * Payload-carrying objects pass the same class as both the type argument and
         * `payloadClass`, keeping `P` and the runtime class in step.
         */
        @FeatureClass(identifer = "chatbot")
        object CHATBOT : Name<VariantPayload>(VariantPayload::class)

        @FeatureClass(identifer = "client_activity")
        object CLIENT_ACTIVITY : Name<Any>()

        @FeatureClass(identifer = "client_communication_preferences")
        object CLIENT_COMMUNICATION_PREFERENCES : Name<ClientCommunicationPreferencesPayload>(ClientCommunicationPreferencesPayload::class)

        @FeatureClass(identifer = "client_listing")
        object CLIENT_LISTING : Name<Any>()

        @FeatureClass(identifer = "communication_preference_onboarding")
        object COMMUNICATION_PREFERENCES_ONBOARDING : Name<Any>()

        @FeatureClass(identifer = "communication_preference_settings")
        object COMMUNICATION_PREFERENCES_SETTINGS : Name<Any>()

        @FeatureClass(identifer = "credit_memo")
        object CREDIT_MEMO : Name<Any>()

        @FeatureClass(identifer = "custom_branding")
        object CUSTOM_BRANDING : Name<Any>()

        @FeatureClass(identifer = "crm")
        object CRM : Name<Any>()

        @FeatureClass(identifer = "client_financing_estimate")
        object CLIENT_FINANCING_ESTIMATE : Name<Any>()

        @FeatureClass(identifer = "client_financing_invoice")
        object CLIENT_FINANCING_INVOICE : Name<Any>()

        @FeatureClass(identifer = "demo")
        object DEMO : Name<Any>()

        @FeatureClass(identifer = "deposits_on_estimate")
        object DEPOSITS_ON_ESTIMATE : Name<Any>()

        @FeatureClass(identifer = "deposits_on_invoice")
        object DEPOSITS_ON_INVOICE : Name<Any>()

        @FeatureClass(identifer = "deposit_toggle")
        object DEPOSIT_TOGGLE : Name<DepositTogglePayload>(DepositTogglePayload::class)

        @FeatureClass(identifer = "document_flow")
        object DOCUMENT_FLOW : Name<DocumentFlowPayload>(DocumentFlowPayload::class)

        /**
         * Object names mix casing styles; only the annotation's identifier, here
         * "estimate_deposit", is used as the key.
         */
        @FeatureClass(identifer = "estimate_deposit")
        object EstimateDeposit : Name<Any>()

        /**
         * The payload type is a plain `String` here rather than a dedicated payload class.
         */
        @FeatureClass(identifer = "email_pdf_removal_experiment")
        object EMAIL_PDF_REMOVAL_EXPERIMENT : Name<String>(String::class)
        @FeatureClass(identifer = "email_composer_quick_send")
        object EMAIL_COMPOSER_QUICK_SEND : Name<Any>()

        @FeatureClass(identifer = "email_support")
        object EMAIL_SUPPORT : Name<Any>()

        @FeatureClass(identifer = "email_tracking")
        object EMAIL_TRACKING : Name<Any>()

        @FeatureClass(identifer = "enable_action_card_list")
        object ENABLE_ACTION_CARD_LIST : Name<Any>()

        @FeatureClass(identifer = "enable_onboarding_payment_options")
        object ENABLE_ONBOARDING_PAYMENT_OPTIONS : Name<OnboardingPaymentOptionsPayload>(OnboardingPaymentOptionsPayload::class)

        @FeatureClass(identifer = "estimate")
        object ESTIMATE : Name<Any>()

        @FeatureClass(identifer = "estimate_approval")
        object ESTIMATE_APPROVAL : Name<Any>()

        @FeatureClass(identifer = "estimate_payable")
        object ESTIMATE_PAYABLE : Name<Any>()

        @FeatureClass(identifer = "expenses")
        object EXPENSES : Name<Any>()

        @FeatureClass(identifer = "fee_pass_through")
        object FEE_PASS_THROUGH : Name<Any>()

        @FeatureClass(identifer = "fee_tiering")
        object FEE_TIERING : Name<Any>()

        @FeatureClass(identifer = "file_attachment")
        object FILE_ATTACHMENT : Name<Any>()

        @FeatureClass(identifer = "full_story")
        object FULL_STORY : Name<FullStoryPayload>(FullStoryPayload::class)

        @FeatureClass(identifer = "ftu_delay_home_screen")
        object FTU_DELAY_HOME_SCREEN : Name<FtuDelayHomeScreenPayload>(FtuDelayHomeScreenPayload::class)

        @FeatureClass(identifer = "ftu_account_owner_onboarding")
        object FTU_ACCOUNT_OWNER_ONBOARDING : Name<AccountOwnerOnboardingPayload>(AccountOwnerOnboardingPayload::class)

        @FeatureClass(identifer = "payments_as_default_onboarding")
        object PAYMENTS_AS_DEFAULT_ONBOARDING : Name<PaymentsAsDefaultPayload>(PaymentsAsDefaultPayload::class)

        @FeatureClass(identifer = "enable_onboarding_phone_number_collection")
        object FTU_ENABLE_ONBOARDING_PHONE_NUMBER_COLLECTION : Name<Any>()

        @FeatureClass(identifer = "ftu_secure_your_account")
        object FTU_SECURE_YOUR_ACCOUNT : Name<FTUSecureAccountPayload>(FTUSecureAccountPayload::class)

        @FeatureClass(identifer = "get_set_up_for_invoicing")
        object FTU_GET_SET_UP_FOR_INVOICING : Name<Any>()

        @FeatureClass(identifer = "ftu_legal_company_info")
        object FTU_LEGAL_COMPANY_INFO : Name<Any>()

        /**
         * Key "help" differs from the object name; `FEATURE_LIST` and `key` expose "help", not
         * "HELP_DRAWER_ITEM".
         */
        @FeatureClass(identifer = "help")
        object HELP_DRAWER_ITEM : Name<Any>()

        @FeatureClass(identifer = "home_fetch_i2gmoney_context")
        object HOME_FETCH_I2GMONEY_CONTEXT : Name<Any>()

        @FeatureClass(identifer = "i2g_ccp")
        object I2G_CCP : Name<Any>()

        @FeatureClass(identifer = "i2g_money")
        object I2G_MONEY : Name<Any>()

        @FeatureClass(identifer = "i2g_money_bank_statements")
        object I2G_MONEY_BANK_STATEMENTS : Name<Any>()

        @FeatureClass(identifer = "i2g_money_kyc_update")
        object I2G_MONEY_KYC_UPDATE : Name<Any>()

        @FeatureClass(identifer = "ia_nav_onboarding_banner")
        object IA_NAV_ONBOARDING_BANNER : Name<Any>()

        @FeatureClass(identifer = "instant_transfer")
        object INSTANT_TRANSFER : Name<Any>()

        @FeatureClass(identifer = "invoices")
        object INVOICES : Name<Any>()

        @FeatureClass(identifer = "insights_hub")
        object INSIGHTS_HUB : Name<InsightHubPayload>(InsightHubPayload::class)

        @FeatureClass(identifer = "in_app_email_composer")
        object IN_APP_EMAIL_COMPOSER : Name<Any>()

        @FeatureClass(identifer = "in_app_cancellation")
        object IN_APP_CANCELLATION : Name<Any>()

        @FeatureClass(identifer = "instant_website_v3")
        object INSTANT_WEBSITES_V3 : Name<Any>()

        @FeatureClass(identifer = "item_listing")
        object ITEM_LISTING : Name<Any>()

        /**
         * Key is "job_v2" although the object is named `JOBS`.
         */
        @FeatureClass(identifer = "job_v2")
        object JOBS : Name<Any>()

        @FeatureClass(identifer = "mfa")
        object MFA : Name<MfaPayload>(MfaPayload::class)

        @FeatureClass(identifer = "mark_as_paid_confirmation")
        object MARK_AS_PAID_CONFIRMATION : Name<Any>()

        @FeatureClass(identifer = "ccp_stripe_migration_next_best_action")
        object CCP_STRIPE_MIGRATION_NEXT_BEST_ACTION : Name<Any>()

        /**
         * The year is part of the key string itself, so the key must be matched in full.
         */
        @FeatureClass(identifer = "stripe_decommission_2024")
        object STRIPE_DECOMMISSION_2024 : Name<StripeDecommissionPayload>(StripeDecommissionPayload::class)

        @FeatureClass(identifer = "request_payout_limit_increase")
        object REQUEST_PAYOUT_LIMIT_INCREASE : Name<Any>()

        @FeatureClass(identifer = "onboarding_sequence")
        object ONBOARDING_SEQUENCE : Name<OnboardingSequencePayload>(OnboardingSequencePayload::class)

        @FeatureClass(identifer = "post_purchase_survey")
        object POST_PURCHASE_SURVEY : Name<Any>()

        @FeatureClass(identifer = "rocket_loans")
        object ROCKET_LOANS : Name<Any>()

        @FeatureClass(identifer = "tax_year_filter")
        object TAX_YEAR_FILTER : Name<Any>()

        @FeatureClass(identifer = "payment_receipts")
        object PAYMENT_RECEIPTS : Name<Any>()

        @FeatureClass(identifer = "payment_receipts_settings")
        object PAYMENT_RECEIPTS_SETTINGS : Name<Any>()

        @FeatureClass(identifer = "payment_reminders")
        object PAYMENT_REMINDERS : Name<Any>()

        @FeatureClass(identifer = "all_payment_reminder_options_enabled")
        object PAYMENT_REMINDERS_ENABLE_ALL : Name<Any>()

        @FeatureClass(identifer = "payment_status")
        object PAYMENT_STATUS : Name<Any>()

        @FeatureClass(identifer = "paypal_ec")
        object PAYPAL_EC : Name<Any>()

        @FeatureClass(identifer = "paywall")
        object PAYWALL : Name<PaywallPayload>(PaywallPayload::class)

        @FeatureClass(identifer = "profile_reviews")
        object PROFILE_REVIEWS : Name<Any>()

        @FeatureClass(identifer = "purchase_order")
        object PURCHASE_ORDER : Name<Any>()

        @FeatureClass(identifer = "refer_a_friend")
        object REFER_A_FRIEND : Name<Any>()

        @FeatureClass(identifer = "reports")
        object REPORTS : Name<Any>()

        @FeatureClass(identifer = "reverse_charge")
        object ReverseCharge : Name<Any>()

        @FeatureClass(identifer = "revised_sms_copy")
        object REVISED_SMS_COPY : Name<Any>()

        @FeatureClass(identifer = "save_items")
        object SAVE_ITEMS : Name<SaveItemsPayload>(SaveItemsPayload::class)

        @FeatureClass(identifer = "schedule")
        object SCHEDULE : Name<Any>()

        @FeatureClass(identifer = "settings")
        object SETTINGS : Name<Any>()

        @FeatureClass(identifer = "setup_online_payments_email")
        object SETUP_ONLINE_PAYMENTS_EMAIL : Name<SetupOnlinePaymentsEmailPayload>(SetupOnlinePaymentsEmailPayload::class)

        @FeatureClass(identifer = "show_invoice_abandoned_card")
        object SHOW_INVOICE_ABANDONED_CARD : Name<Any>()

        @FeatureClass(identifer = "signing")
        object SIGNING : Name<Any>()

        @FeatureClass(identifer = "statement")
        object STATEMENT : Name<Any>()

        @FeatureClass(identifer = "stripe_ach_debit")
        object STRIPE_ACH_DEBIT : Name<Any>()

        @FeatureClass(identifer = "sprig_survey")
        object SPRIG_SURVEY : Name<Any>()

        /**
         * This key starts with a digit and contains uppercase letters; it is used exactly as
         * written, with no case folding anywhere in this file.
         */
        @FeatureClass(identifer = "1099K_Form")
        object TAX_1099_K_FORM : Name<Any>()

        @FeatureClass(identifer = "tip")
        object TIPS : Name<Any>()

        @FeatureClass(identifer = "today")
        object TODAY : Name<Any>()

        @FeatureClass(identifer = "today_feedback")
        object TODAY_FEEDBACK : Name<Any>()

        @FeatureClass(identifer = "time_tracking")
        object TRACKED_TIME : Name<Any>()

        @FeatureClass(identifer = "invoice_unopened_reminder")
        object UNOPENED_INVOICE_REMINDER : Name<Any>()

        @FeatureClass(identifer = "verify_account")
        object VERIFY_ACCOUNT : Name<VerifyAccountPayload>(VerifyAccountPayload::class)

        @FeatureClass(identifer = "zombie_doc_ui")
        object ZOMBIE_DOC_UI : Name<Any>()

        /**
         * The key "money_in_ia_nav" bears no relation to the object name, so searches by key will
         * not find this object by name.
         */
        @FeatureClass(identifer = "money_in_ia_nav")
        object PAYMENTS_REVENUE : Name<Any>()

        /**
         * Its key starts with "dev_", so it stays usable through `key` but is left out of
         * `FEATURE_LIST`.
         */
        @FeatureClass(identifer = "dev_skip_opt_out_trial")
        object DEV_SKIP_OPT_OUT_TRIAL : Name<Any>()

        @FeatureClass(identifer = "display_cc_trial_screen_as_webview")
        object DISPLAY_CC_TRIAL_SCREEN_AS_WEBVIEW : Name<Any>()

        @FeatureClass(identifer = "enable_account_deletion")
        object ENABLE_ACCOUNT_DELETION : Name<EnableAccountDeletePayload>(EnableAccountDeletePayload::class)

        @FeatureClass(identifer = "enable_payments_overview")
        object ENABLE_PAYMENTS_OVERVIEW : Name<Any>()

        @FeatureClass(identifer = "invoices_empty_states")
        object INVOICES_EMPTY_STATES : Name<Any>()

        /**
         * Another object typed on a plain `String` payload.
         */
        @FeatureClass(identifer = "template_experiments")
        object TemplateExperiments : Name<String>(String::class)

        @FeatureClass(identifer = "qr_code_feature")
        object QrCodeFeature : Name<Any>()

        @FeatureClass(identifer = "mfa_for_subscribers")
        object MfaForSubscribers : Name<MfaForSubscribersPayload>(MfaForSubscribersPayload::class)

        /**
         * Hyphenated keys are kept verbatim; the only filtering in `FEATURE_LIST` looks at the
         * "dev_" prefix, so this key is included.
         */
        @FeatureClass(identifer = "i2g-money-kyc-industry-code")
        object I2gMoneyKycIndustryCode : Name<Any>()

        /**
         * Also hyphenated and also included in `FEATURE_LIST`.
         */
        @FeatureClass(identifer = "adyen-apple-google-pay-available")
        object AdyenAppleGooglePayAvailable : Name<Any>()

        /**
         * A `String` payload again; key uniqueness across objects is not checked by any code here,
         * so duplicate identifiers would appear twice in `FEATURE_LIST`.
         */
        @FeatureClass(identifer = "i2g_ccp_new_application_rails")
        object I2gCcpNewApplicationRails : Name<String>(String::class)

        // when adding a new feature toggle, please do a search on the codebase of the existing
        // key to ensure they are unique when added here
    }

    /**
     * The access level of this stored feature.
     */
    val _toggle: Toggle
    /**
     * The feature identifier held as a plain string rather than a `Name` object.
     */
    val _name: String
    /**
     * Optional payload kept as a string; null when the feature carries none.
     */
    val _payload: String?

    companion object : EntityCreator<Feature, MutableFeature> by EntityClassInfoEntityCreator(Feature::class) {
        // A fixed prefix string exposed as a compile-time constant for use outside this interface.
        const val BLOCKUP_NAME_PREFIX = "feature_lock_"
    }
}
