/*
 * Enumerates the app's screens for analytics, each constant carrying trackingValue, the string
 * that stands for that screen in tracking. The enum holds no logic; its only data is that string.
 * Most values are the lowercase snake_case form of the constant name, but many differ, so the
 * literal, not the name, decides what is recorded. Constants are grouped loosely by feature area.
 */
package com.evmemex.tracking

/**
 * Keeps the check named LongClass from flagging this enum, whose length comes from having one
 * constant per tracked screen.
 */
@SuppressWarnings(
    "LongClass",
)
/**
 * trackingValue is not unique across constants, so a lookup from a string back to a constant may
 * match more than one entry. The declaration order fixes values() and each ordinal, so inserting a
 * constant mid-list shifts the ordinal of every later one.
 */
enum class ScreenName(val trackingValue: String) {
    ACCOUNT_CHOOSE_EXISTING_ACCOUNT("account_choose_existing_account"),
    ACCOUNT_SIGN_IN("account_sign_in"),
    ACCOUNT_SIGN_UP("account_sign_up"),
    /**
     * SIGN_UP_SCREEN and SIGNUP record different strings, "sign_up_screen" and "signup", so they
     * count as separate screens despite the similar names.
     */
    SIGN_UP_SCREEN("sign_up_screen"),
    SIGNUP("signup"),
    FACEBOOK_DECOMMISSION("facebook_decommission_notice"),

    /**
     * In the canvas group, the literals follow no common prefix, and CANVAS_LINK_BANK_ACCOUNT
     * records a payments_ value rather than one built from its name.
     */
    CANVAS_GENERIC("canvas"),
    CANVAS_LEANPLUM("leanplum"),
    CANVAS_CLIENT_SUNSET("client_sunset_canvas"),
    CANVAS_LINK_BANK_ACCOUNT("payments_underwrite_canvas"),
    /**
     * Takes its value from the canvas input identifier, not a literal, so the screen event and the
     * canvas identifier always carry the same string; changing that identifier's trackingValue
     * changes this one too.
     */
    CANVAS_SETUP_BANK_TRANSFER(InputIdentifier.Canvas.Identifier.SETUP_BANK_TRANSFER.trackingValue),
    CANVAS_DHC_DATABASE_BACKUP("dhc_database_backup_canvas"),
    CANVAS_PDF_GENERATE("pdf_invoice_generate_canvas"),

    COPY_DOCUMENT("copy_document"),

    /**
     * The credit memo, estimate, invoice and purchase order groups repeat the same set of screens
     * with the document type as prefix, so a screen added for one type usually needs its
     * counterpart in the others.
     */
    CREDIT_MEMO_ATTACHMENT_FULLSCREEN("credit_memo_attachment_fullscreen"),
    CREDIT_MEMO_ATTACHMENT_SELECT_PHOTOS("credit_memo_attachment_select_photos"),
    CREDIT_MEMO_EDIT("credit_memo_edit"),
    CREDIT_MEMO_DETAILS("credit_memo_details"),
    CREDIT_MEMO_EDIT_ATTACHMENT("credit_memo_edit_attachment"),
    CREDIT_MEMO_EDIT_CLIENT("credit_memo_edit_client"),
    CREDIT_MEMO_FULLSCREEN_PREVIEW("credit_memo_fullscreen_preview"),
    CREDIT_MEMO_LIST("credit_memo_list"),
    /**
     * Each document type's _MANAGE constant records "<type>_management_screen", not
     * "<type>_manage".
     */
    CREDIT_MEMO_MANAGE("credit_memo_management_screen"),
    CREDIT_MEMO_SEARCH_CLIENTS("credit_memo_search_clients"),
    CREDIT_MEMO_SEARCH_ITEMS("credit_memo_search_items"),
    CREDIT_MEMO_SHIPPING_INFO("credit_memo_shipping_info"),

    ESTIMATE_ATTACHMENT_FULLSCREEN("estimate_attachment_fullscreen"),
    ESTIMATE_ATTACHMENT_SELECT_PHOTOS("estimate_attachment_select_photos"),
    ESTIMATE_EDIT("estimate_edit"),
    ESTIMATE_DETAILS("estimate_details"),
    ESTIMATE_EDIT_ATTACHMENT("estimate_edit_attachment"),
    ESTIMATE_EDIT_CLIENT("estimate_edit_client"),
    ESTIMATE_FULLSCREEN_PREVIEW("estimate_fullscreen_preview"),
    ESTIMATE_LIST("estimate_list"),
    ESTIMATE_MANAGE("estimate_management_screen"),
    ESTIMATE_SEARCH_CLIENTS("estimate_search_clients"),
    ESTIMATE_SEARCH_ITEMS("estimate_search_items"),
    ESTIMATE_SHIPPING_INFO("estimate_shipping_info"),

    /**
     * The invoice group has extra screens (charge a card, due date, payment history, record and
     * view transaction) that the other document types lack.
     */
    INVOICE_ATTACHMENT_FULLSCREEN("invoice_attachment_fullscreen"),
    INVOICE_ATTACHMENT_SELECT_PHOTOS("invoice_attachment_select_photos"),
    INVOICE_CHARGE_A_CARD("invoice_charge_a_card"),
    INVOICE_DUE_DATE("invoice_due_date"),
    INVOICE_EDIT("invoice_edit"),
    INVOICE_DETAILS("invoice_details"),
    INVOICE_EDIT_ATTACHMENT("invoice_edit_attachment"),
    INVOICE_EDIT_CLIENT("invoice_edit_client"),
    INVOICE_FULLSCREEN_PREVIEW("invoice_fullscreen_preview"),
    INVOICE_LIST("invoice_list"),
    INVOICE_MANAGE("invoice_management_screen"),
    INVOICE_PAYMENT_HISTORY("invoice_payment_history"),
    INVOICE_RECORD_TRANSACTION("invoice_record_transaction"),
    INVOICE_SEARCH_CLIENTS("invoice_search_clients"),
    INVOICE_SEARCH_ITEMS("invoice_search_items"),
    INVOICE_SHIPPING_INFO("invoice_shipping_info"),
    INVOICE_TRANSACTION_INFO("invoice_transaction_info"),

    PURCHASE_ORDER_ATTACHMENT_FULLSCREEN("purchase_order_attachment_fullscreen"),
    PURCHASE_ORDER_ATTACHMENT_SELECT_PHOTOS("purchase_order_attachment_select_photos"),
    PURCHASE_ORDER_EDIT("purchase_order_edit"),
    PURCHASE_ORDER_DETAILS("purchase_order_details"),
    PURCHASE_ORDER_EDIT_ATTACHMENT("purchase_order_edit_attachment"),
    PURCHASE_ORDER_EDIT_CLIENT("purchase_order_edit_client"),
    PURCHASE_ORDER_FULLSCREEN_PREVIEW("purchase_order_fullscreen_preview"),
    PURCHASE_ORDER_LIST("purchase_order_list"),
    PURCHASE_ORDER_MANAGE("purchase_order_management_screen"),
    PURCHASE_ORDER_SEARCH_CLIENTS("purchase_order_search_clients"),
    PURCHASE_ORDER_SEARCH_ITEMS("purchase_order_search_items"),
    PURCHASE_ORDER_SHIPPING_INFO("purchase_order_shipping_info"),

    EDIT_TAX("edit_tax"),
    MARK_AS_PAID("mark_as_paid"),
    SETTINGS("settings"),
    ACCOUNT_PROFILE("account_profile"),
    SETTINGS_COMPANY_INFORMATION("settings_company_information"),
    SETTINGS_COMPANY_PROFILE("settings_company_profile"),
    SETTINGS_COMPANY_SUMMARY("settings_company_summary"),
    SETTINGS_PERSONAL_INFO("settings_personal_info"),
    SETTINGS_CLIENT_COMMUNICATION("settings_client_communication"),
    SETTINGS_CLIENT_COMM_DEFAULT_EMAIL_MESSAGE("settings_client_comm_default_email_message"),
    /**
     * The value reads settings_payments_ (plural) while the constant reads SETTINGS_PAYMENT_, so
     * searching recorded data by the constant's spelling will not find it.
     */
    SETTINGS_PAYMENT_CARD_PAYMENTS("settings_payments_card_payments"),
    SETTINGS_PAYMENT_CLIENT_OPTIONS("settings_payments_client_payment_options"),
    /**
     * Although named as a payment setting, this records under the settings_client_comm_ prefix,
     * beside the other client communication screens.
     */
    SETTINGS_PAYMENT_REMINDERS("settings_client_comm_payment_reminders"),
    SETTINGS_PAYMENT_REMITTANCE_ADVICE("settings_payments_remittance_advice"),
    /**
     * Unlike its neighbours, this value has no settings_ prefix, so a filter on that prefix misses
     * it.
     */
    SETTINGS_PAYMENT_OVERVIEW("payments_overview"),
    /**
     * Shares the value "settings_design_template_selector" with SETTINGS_DESIGN_TEMPLATE_SELECTOR,
     * so events from either constant carry the same string and cannot be told apart by value
     * alone.
     */
    SETTINGS_TEMPLATE_EDITOR("settings_design_template_selector"),
    SETTINGS_DESIGN_LOGO_PLACEMENT_SIZE("settings_design_logo_placement_size"),
    SETTINGS_UNOPENED_INVOICE_REMINDER("settings_client_comm_invoice_unopened_reminder"),
    /**
     * Records "settings_manage_subscription", a name unrelated to the constant's own words.
     */
    SETTINGS_PLAN_DETAILS("settings_manage_subscription"),
    SETTINGS_CUSTOMIZE_INVOICE("settings_customize_invoice"),
    SETTINGS_ACCOUNT("settings_account"),
    SETTINGS_CHANGE_ACCOUNT_EMAIL("settings_change_account_email"),
    SETTINGS_COMPANY_INFORMATION_CHANGE_COUNTRY("settings_company_information_change_country"),
    SETTINGS_COMPANY_INFORMATION_CHANGE_TERM("settings_company_information_change_term"),
    SETTINGS_COMPANY_INFORMATION_CHANGE_CURRENCY("settings_company_information_change_currency"),
    SETTINGS_COMPANY_INFORMATION_CHANGE_TAX("settings_company_information_change_tax"),
    SETTINGS_COMPANY_INFORMATION_CHANGE_RATE("settings_company_information_change_rate"),
    SETTINGS_COMPANY_INFORMATION_CHANGE_TAX_TYPE("settings_company_information_change_tax_type"),
    SETTINGS_COMPANY_INFORMATION_ACCUMULATIVE_OF("settings_company_information_accumulative_of"),

    SETTINGS_PAYMENTS_PAYMENT_DETAILS("settings_payments_payment_details"),

    SETTINGS_DESIGN_TEMPLATE_SELECTOR("settings_design_template_selector"),
    SETTINGS_DESIGN_LOGO("settings_design_logo"),
    SETTINGS_DESIGN_COLORS("settings_design_colors"),
    SETTINGS_DESIGN_BANNERS("settings_design_banners"),
    SETTINGS_DESIGN_WATERMARKS("settings_design_watermarks"),

    /**
     * This literal has an uppercase K, unlike the other literals here, so matching it by string is
     * case-sensitive and "form_1099k" would not match.
     */
    SETTINGS_FORM_1099K("form_1099K"),

    SETTINGS_BANK_STATEMENTS("bank_statements"),

    /**
     * The onboarding and landing constants here record different strings ("onboarding_landingpage"
     * and "landing"), so they are separate screens.
     */
    ONBOARDING_META("onboarding_meta"),
    INTRO_SCREEN("intro_screen"),
    ONBOARDING_LANDING("onboarding_landingpage"),
    LANDING("landing"),

    MOBILE_PAYWALL("mobile_paywall"),

    /**
     * The report filter constants record under a reports_date_picker_ prefix, and REPORT_VIEW
     * records plain "reports" while REPORTS records "reports_dashboard".
     */
    REPORT_FILTER_DATE("reports_date_picker_date"),
    REPORT_FILTER_NON_DATE("reports_date_picker_non_date"),
    REPORT_FILTER_NON_DATE_CUSTOM("reports_date_picker_custom_time"),
    REPORT_VIEW("reports"),
    REPORT_LIST("reports_list"),
    REPORTS("reports_dashboard"),
    REPORT_PROBLEM("report_problem"),

    NOTIFICATIONS("notifications"),

    HELP("help"),

    HOME("home"),

    SEARCH("search"),

    RATE("rate"),

    TICKET("ticket"),

    SUGGEST("suggest"),

    GLOBAL_SEARCH("global_search"),

    FEEDBACK("feedback"),

    /**
     * Zombie list and preview constants exist for each of the four document types, mirroring the
     * document groups above.
     */
    ZOMBIE_INVOICE_LIST("zombie_invoice_list"),
    ZOMBIE_ESTIMATE_LIST("zombie_estimate_list"),
    ZOMBIE_CREDIT_MEMO_LIST("zombie_credit_memo_list"),
    ZOMBIE_PURCHASE_ORDER_LIST("zombie_purchase_order_list"),

    ZOMBIE_INVOICE_PREVIEW("zombie_invoice_preview"),
    ZOMBIE_PURCHASE_ORDER_PREVIEW("zombie_purchase_order_preview"),
    ZOMBIE_CREDIT_MEMO_PREVIEW("zombie_credit_memo_preview"),
    ZOMBIE_ESTIMATE_PREVIEW("zombie_estimate_preview"),

    EXPENSE_LIST("expense_list"),
    CLIENT_LIST("client_list"),
    /**
     * Records "item_list", matching ITEM_EDIT's item_ wording rather than the constant's PRODUCT
     * name.
     */
    PRODUCT_LIST("item_list"),
    EDIT_CLIENT("edit_client"),

    DOCUMENT_SORT_FILTER("document_sort_filter"),
    EXPENSE_SORT_FILTER("expense_sort_filter"),

    CLIENT_SORT_FILTER("client_sort_filter"),
    CLIENT_PROFILE("client_profile"),
    CLIENT_EDIT("client_edit"),
    CLIENT_STATEMENT("client_statement"),
    CLIENT_STATEMENT_FILTER("client_statement_filter"),
    CLIENT_STATEMENT_PAYMENTS_SETTINGS("client_statement_payments_settings"),

    TODAY("today"),

    /**
     * INVOICE_DEPOSIT_REQUEST and ESTIMATE_DEPOSIT_REQUEST are distinct from ESTIMATE_DEPOSIT
     * further down, which records "estimate_deposit_payment_method".
     */
    INVOICE_DEPOSIT_REQUEST("invoice_deposit_request"),
    ESTIMATE_DEPOSIT_REQUEST("estimate_deposit_request"),

    TRACKED_TIME_LIST("tracked_time_list"),
    DRAFT_TRACKED_TIME("draft_tracked_time"),
    VIEW_TRACKED_TIME("view_tracked_time"),
    EDIT_TRACKED_TIME("edit_tracked_time"),
    BILL_TIME("bill_time"),
    BULK_BILL_TIME("bulk_bill_time"),
    NEW_APPOINTMENT("new_appointment"),
    VIEW_APPOINTMENT("view_appointment"),
    APPOINTMENT_CONTACT("appointment_contact"),
    APPOINTMENTS_SCHEDULE("appointments_schedule"),
    APPOINTMENT_LIST("appointment_list"),
    APPOINTMENT_LINK_DOCS("appointment_link_docs"),
    BILL_APPOINTMENT("bill_appointment"),

    SYSTEM_UI("system_ui"),

    ITEM_EDIT("item_edit"),
    EXPENSE_EDIT("expense_edit"),

    REFER_A_FRIEND("refer_a_friend"),
    /**
     * Records under settings_payments_, so it groups with the payment settings screens even though
     * the constant name has no SETTINGS prefix.
     */
    ACCEPT_BANK_TRANSFER("settings_payments_bank_transfer"),

    INFO_BANK_TRANSFER("info_icon_bank_transfer"),
    INFO_CARD_PAYMENT("info_icon_card_payment"),
    INFO_PAYPAL("info_icon_paypal"),

    /**
     * These transaction screens record payment wording ("select_payment", "match_payment") instead
     * of the constant names' transaction wording.
     */
    UNMATCHED_TRANSACTION_LIST("select_payment"),
    MATCH_TRANSACTION("match_payment"),
    SELECT_UNPAID_INVOICE("select_unpaid_invoice"),

    BANK_TRANSFER_DETAILS("bank_transfer_details"),

    TASK_LISTED("task_listed_completion"),

    OPT_OUT_TRIAL_PAYWALL("opt_out_trial_landing_page"),
    OPT_OUT_TRIAL_PAYWALL_NATIVE("opt_out_trial_landing_page_native"),

    EMAIL_COMPOSER("email_composer"),

    CANCEL_SUBSCRIPTIONS("cancel_subscription"),

    OFFER_SCREEN("offer_screen"),

    // Reviews
    PROFILE_READ_REVIEWS("profile_read_reviews"),
    /**
     * The value ends in "_detail", singular, while the constant ends in DETAILS.
     */
    PROFILE_READ_REVIEWS_DETAILS("profile_read_reviews_detail"),
    PROFILE_REQUEST_REVIEWS("profile_request_reviews"),
    /**
     * The value drops the CANVAS part of the constant name and records just "profile_info".
     */
    PROFILE_INFO_CANVAS("profile_info"),

    // Email Verification
    EMAIL_VERIFICATION_LOCK_HELP("email_verification_lock_help"),

    // Extras

    MORE("more"),
    ACCOUNT_ADD_SWITCH("account_add_switch"),

    GETGOG_MONEY_ONBOARDING("getgo_money_onboarding"),
    GETGO_MONEY_APPLICATION("getgo_money_application"),
    GETGO_MONEY_DETAILS("getgo_money_details"),
    /**
     * The money settings and debit card constants record under settings_payments_, unlike the
     * other GETGO constants, which use a getgo_money_ prefix or none.
     */
    GETGO_MONEY_SETTINGS("settings_payments_getgo_money"),
    GETGO_MONEY_DEBIT_CARD("settings_payments_getgo_money_debit_card"),
    /**
     * Records the bare "manual_transfer" with no getgo_money_ prefix.
     */
    GETGO_MONEY_MANUAL_TRANSFER("manual_transfer"),
    MONEY_TRANSACTION_LIMITS("money_transaction_limits"),
    PAYOUT_INCREASE_REQUEST("payout_increase_request"),
    PAYOUT_INCREASE_CONFIRMATION("payout_increase_confirmation"),
    MONEY_VERIFY_MICRO_DEPOSIT("verify_micro_deposit"),
    EXTERNAL_BANK_ACCOUNT_LINKING("external_bank_account_linking"),
    STRIPE_DECOMMISSION_REMINDER("stripe_decommission_reminder"),
    /**
     * Records under the getgo_money_ prefix although the constant name says BANKING.
     */
    BANKING_SUMMARY_CAROUSEL("getgo_money_carousel"),
    CARD_PAYMENT_BANK_LINKING_INFO("card_payment_bank_linking_info"),
    BANK_LINKING_POST_DOC_SEND_REMINDER("bank_linking_post_doc_send_reminder"),
    VERIFY_MICRO_DEPOSIT_POST_DOC_SEND_REMINDER("verify_micro_deposit_post_doc_send_reminder"),

    PAYMENT_TRANSACTIONS_LIST("payment_transactions_list"),
    PAYMENT_TRANSACTIONS_INFO("payment_transactions_info"),
    FPT_PROCESSING_FEE_INFO("fpt_processing_fee_info"),

    MFA_ADD_PHONE_NUMBER("mfa_add_phone_number"),
    ONE_TIME_CODE_VERIFICATION("one_time_code_verification"),

    /**
     * The FTU_ONBOARDING constants mix several prefixes (owner_onboarding_, onboarding_,
     * opm_as_default_ and none), so they cannot be picked out by one prefix.
     */
    FTU_ONBOARDING_PAYMENT_OPTIONS("owner_onboarding_payment_options"),
    FTU_ONBOARDING_WELCOME("owner_onboarding_welcome"),
    FTU_ONBOARDING_SECURE_ACCOUNT("owner_onboarding_account_security"),
    FTU_ONBOARDING_BUSINESS_DETAILS("owner_onboarding_business_details"),
    FTU_ONBOARDING_BUSINESS_LEGAL_DETAILS("owner_onboarding_business_legal_details"),
    FTU_ONBOARDING_BUSINESS_CUSTOMER_DETAILS("owner_onboarding_customer_facing_details"),
    FTU_ONBOARDING_TEMPLATE_PREVIEW("onboarding_template_preview"),
    /**
     * Records "finalizing_setup", which shares no words with the constant name.
     */
    FTU_ONBOARDING_TEMPLATE_LOADING("finalizing_setup"),
    FTU_ONBOARDING_I2G_CCP_EXISTING("opm_as_default_accept_with_how"),
    FTU_ONBOARDING_ACCEPT_CARD("opm_as_default_accept"),
    FTU_ONBOARDING_OTHER_PAYMENT_METHODS("opm_as_default_other_options"),
    FTU_ONBOARDING_CCP_HOW_IT_WORKS("opm_as_default_learn_more"),

    FTU_GET_STARTED_WITH_INVOICING_DESIGN("get_started_with_invoicing_design"),
    FTU_DEFAULT_TAX_RATE("get_started_with_invoicing_confirm_default_tax_rate"),
    FTU_GET_STARTED_WITH_INVOICING_COMPLETED("get_started_with_invoicing_completed"),
    FTU_GET_STARTED_WITH_INVOICING_CHARGE_TAX("get_started_with_invoicing_charge_tax"),
    
    JOB_CREATE("job_create"),
    /**
     * JOB_EDIT records the bare "job", while the other job constants carry a job_ prefix with a
     * suffix.
     */
    JOB_EDIT("job"),
    JOB_CONTACT_DETAILS("job_contact_profile"),
    JOB_ADD_CONTACT("job_add_contact"),
    JOB_LIST("job_list"),

    /**
     * One "sent" screen per document type, all in the form "<type>_sent_screen".
     */
    INVOICE_SENT_SCREEN("invoice_sent_screen"),
    ESTIMATE_SENT_SCREEN("estimate_sent_screen"),
    PURCHASE_ORDER_SENT_SCREEN("purchase_order_sent_screen"),
    CREDIT_MEMO_SENT_SCREEN("credit_memo_sent_screen"),
    
    PAYMENT_INSTRUCTION("payment_instruction"),
    PAYPAL_ONBOARDING_WEBVIEW("paypal_onboarding_webview"),

    // Consent Collection
    COMMUNICATION_CONSENT("consent_collection"),
    /**
     * COMMUNICATION_CONSENT records "consent_collection" instead of its own name, while this one
     * follows its name.
     */
    COMMUNICATION_SETTINGS("communication_settings"),

    ESTIMATE_DEPOSIT("estimate_deposit_payment_method"),
    ADD_PAYMENT_METHOD("add_payment_method"),
    EDIT_PAYMENT_METHOD("edit_payment_method"),

    DEPOSIT_MARK_AS_PAID("deposit_mark_as_paid"),

    //BUSINESS_INFO
    BUSINESS_INFO("business_info"),
    QR_CODE("qr_code"),
    /**
     * The value adds "_presented", so it records the showing of the error screen under a name
     * longer than the constant's.
     */
    QR_CODE_ERROR("qr_code_error_presented"),
    QR_CODE_EDUCATION("qr_code_education"),

    CAC_TERMS_ADYEN_USERS("cac_terms_adyen_users"),
    MIGRATED_STRIPE_CAC_USERS_UPDATED_TERMS("migrated_stripe_cac_users_updated_terms"),

    ENFORCE_MFA_CONFIRM_PHONE_NUMBER("enforce_mfa_confirm_phone_number"),
    INSTANT_PAYOUT_ONBOARDING("instant_payout_onboarding"),
    MANUAL_INSTANT_PAYOUT("manual_instant_payout"),
    MANUAL_INSTANT_PAYOUT_SUCCESS("manual_instant_payout_success"),

    UPDATE_LEGAL_INFO_CONFIRM("update_legal_info_confirm"),
    CHOOSE_INDUSTRY_CODE("choose_industry_code"),
    ACCOUNT_LIST("account_list"),
    DEMO_GET_STARTED("demo_get_started"),
    DEMO_INVOICE_INTRO("demo_invoice_intro"),
    DEMO_REG_FORM("demo_reg_form"),
    ONBOARDING_COLOR("onboarding_color"),
    ONBOARDING_COMPANY_INFO("onboarding_company_info"),
    ONBOARDING_CREATE_INVOICE("onboarding_create_invoice"),
    ONBOARDING_EXISTING_COMPANY_INFORMATION("onboarding_existing_company_information"),
    ONBOARDING_EXISTING_CONTACT_ACCOUNT_OWNER("onboarding_existing_contact_account_owner"),
    ONBOARDING_EXISTING_INVOICE_OPTIMISED("onboarding_existing_invoice_optimised"),
    ONBOARDING_EXISTING_LOGO_ADDITIONAL_IMAGE("onboarding_existing_logo_additional_image"),
    ONBOARDING_EXISTING_PAYMENT_DETAILS("onboarding_existing_payment_details"),
    ONBOARDING_EXISTING_READY_TO_GO("onboarding_existing_ready_to_go"),
    ONBOARDING_EXISTING_REVIEW_INVOICE_TEMPLATE("onboarding_existing_review_invoice_template"),
    /**
     * The four carousel constants are numbered 1 to 4 in both name and value, one per carousel
     * page.
     */
    ONBOARDING_EXISTING_WELCOME_CAROUSEL_SCREEN_1("onboarding_existing_welcome_carousel_screen_1"),
    ONBOARDING_EXISTING_WELCOME_CAROUSEL_SCREEN_2("onboarding_existing_welcome_carousel_screen_2"),
    ONBOARDING_EXISTING_WELCOME_CAROUSEL_SCREEN_3("onboarding_existing_welcome_carousel_screen_3"),
    ONBOARDING_EXISTING_WELCOME_CAROUSEL_SCREEN_4("onboarding_existing_welcome_carousel_screen_4"),
    ONBOARDING_INVOICE_OPTIONS("onboarding_invoice_options"),
    ONBOARDING_LOGO("onboarding_logo"),
    ONBOARDING_PERSONALIZATION("onboarding_personalization"),
    ONBOARDING_READY_TO_INVOICE("onboarding_ready_to_invoice"),
    ONBOARDING_SELECT_A_TEMPLATE("onboarding_select_a_template"),
    ONBOARDING_TEMPLATE("onboarding_template"),
    ONBOARDING_YOURE_READY("onboarding_youre_ready"),
    POST_PURCHASE_SURVEY("post_purchase_survey"),
    POST_PURCHASE_SURVEY_NONPURCHASE("post_purchase_survey_nonpurchase"),
    SETTINGS_CLIENT_FINANCING_OPTIONS("settings_client_financing_options"),
    SETTINGS_PAYMENT_PAYPAL_EC("settings_payment_paypal_ec"),
    UNUSUAL_LOGIN_VERIFICATION("unusual_login_verification"),
    /**
     * The semicolon ends the constant list; Kotlin needs it only when members follow, and new
     * constants go above it, where the trailing comma on the last entry is allowed.
     */
    ;

}
