package com.evmemex.tracking

/**
 * Namespace only: it holds no state, and every nested enum wraps a single string. Renaming a
 * constant leaves its trackingValue unchanged. Editing the string in parentheses changes what
 * every reader of trackingValue receives.
 */
object InputIdentifier {
    /**
     * Strings are not unique within this enum. For example, "back", "skip", "next", "cancel",
     * "done", "dismiss", "cta2", "sign_in", "navigate" and "existing_account" each appear on two
     * constants. A lookup such as entries.first { it.trackingValue == v } returns the earlier
     * declared one, so "back" yields BACK, never ONBOARDING_BACK.
     */
    enum class Button(val trackingValue: String) {
        ADD_DOCUMENT("add_document"),
        EDIT_DOCUMENT("edit_document"),
        ADD_ITEM("add_item"),
        ATTACH_PHOTOS("attach_photos"),
        CLOSE("close"),      // when an item overlay is displayed by pressing the add item button
        DISMISS("dismiss"),  // when a general overlay is displayed
        DISCARD_CHANGES("discard_changes"), // when we dismiss going back to document list, "yes" on the dialog
        SAVE("save"), // when on any item overlay, or when going into report details list to edit the column
        PREVIEW("preview"), // when you navigate to print doc using back, or done button
        NOTES("notes"),
        PAYMENT_DETAILS("payment_details"),
        DOCUMENT_NUMBER("document_number"),
        DOCUMENT_DATE("document_date"),
        DUE_DATE("due_date"),
        /**
         * Same string as ONBOARDING_BACK, so "back" alone does not tell the two apart.
         */
        BACK("back"),
        ADD_CUSTOM_DATE("add_custom_date"),
        SAME_DAY("same_day"),
        /**
         * These values start with a digit, which a plain Kotlin identifier cannot, so the constant
         * names spell the numbers out. SEVEN_DAYS carries "7_days".
         */
        SEVEN_DAYS("7_days"),
        FOURTEEN_DAYS("14_days"),
        TWENTY_ONE_DAYS("21_days"),
        THIRTY_DAYS("30_days"),
        FORTY_FIVE_DAYS("45_days"),
        SIXTY_DAYS("60_days"),
        NINETY_DAYS("90_days"),
        ADD_CLIENT("add_client"),
        ADD_COMPANY_INFO("add_company_info"),
        DELETE_CLIENT("delete_client"),
        BILLING_NAME_FIELD("billing_name_field"),
        MOBILE_PHONE_FIELD("mobile_phone_field"),
        PHONE_FIELD("phone_field"),
        EMAIL_FIELD("email_field"),
        ADDITIONAL_EMAIL_FIELD("additional_email_field"),
        ADD_ADDITIONAL_EMAIL("add_additional_email"),
        DELETE_EMAIL("delete_email"),
        BILLING_ADDRESS_FIELD("billing_address_field"),
        SHIPPING_ADDRESS("shipping_address"),
        UNIT_TYPE("unit_type"),
        TAX("tax"),
        TAX_ITEM("tax_item"),
        ADD_DISCOUNT("add_discount"),
        DISCOUNT("discount"),
        PARTS("parts"),
        LABOR("labor"),
        ADD_PAYMENT("add_payment"),
        TRANSACTION("transaction"),
        DELETE_PAYMENT("delete_payment"),
        REFUND_PAYMENT("refund_payment"),
        STRIPE_TRANSACTION("stripe_transaction"),
        ADD_TRANSACTION("add_transaction"),
        /**
         * These three drop the transaction prefix and carry only "method", "note" and
         * "datepicker". The string alone does not show that they belong to the transaction screen.
         */
        TRANSACTION_METHOD("method"),
        TRANSACTION_NOTE("note"),
        TRANSACTION_DATEPICKER("datepicker"),
        MARK_FULLY_PAID("mark_fully_paid"),
        MARK_AS_PAID("mark_as_paid"),
        /**
         * The name and the value differ, so search for "charge_a_card" rather than CHARGE_CARD
         * when matching reported values.
         */
        CHARGE_CARD("charge_a_card"),
        RECORD_TRANSACTION("record_transaction"),
        CANCEL_ADD_PAYMENT("cancel_add_payment"),       // when 'x' button is tapped while recording a payment
        TO_CURRENCY_AMOUNT("to_currency_amount"),       // input keyboard
        TO_PERCENTAGE("to_percentage"),                 // input keyboard
        ADD_PHOTOS("add_photos"),
        ADD_PHOTO("add_photo"),
        TAKE_PHOTO("take_photo"),                       // when tapping 'IMAGE capture'
        PHOTO_TILE("photo_tile"),
        SHIPPING("shipping"),
        PAID("paid"),       // user selects this device status tab
        SELECT_RECURRING_INVOICE_SCHEDULE("select_recurring_invoice_schedule"),
        SCHEDULE_EVERY_WEEK("schedule_every_week"),
        SCHEDULE_EVERY_TWO_WEEK("schedule_every_two_weeks"),
        EVERY_MONTH("every_month"),
        OFF("off"),
        SAVE_SCHEDULE_AND_RETURN("save_schedule_and_return"),       // save (x) button is tapped in schedule preview
        EMAIL("email"),                                             // email is selected while recording a payment
        NUMBER_OF_DAYS("number_of_days"),                           // keyboard buttons are tapped during days picker
        SCHEDULE_FREQUENCY_DAYS("schedule_frequency_days"),         // keyboard days shown
        EDIT("edit"),                                               // edit button is tapped while recording a payment
        TRANSACTION_HISTORY("transaction_history"),                 // transaction history button is tapped
        PAYMENT_REMINDERS("payment_reminders"),                     // payment reminders button is tapped
        COPY_TO("copy_to"),                                         // action pop up
        COPY_TO_INVOICE("copy_to_invoice"),                         // action pop up
        CONVERT_TO_INVOICE("convert_to_invoice"),                   // action pop up
        PRINT("print"),                                             // action pop up
        SIGN("sign"),                                               // action pop up
        OPEN_IN("open_in"),                                         // action pop up
        EXPORT_PDF("export_pdf"),                                   // action pop up
        SHARE("share"),                                             // action pop up
        CANCEL("cancel"),                                           // action pop up
        RECURRING_INVOICE("recurring_invoice"),                     // action pop up
        SEARCH("search"),                                           // tapping the icon during initial view
        SEND("send"),
        SHOW_OPTIONS("show_options"),                               // More.. button at the bottom when viewing document
        FLOATING_ADD_ITEM("floating_add_item"),                     // add item button from floating add menu
        ITEM_REORDER("item_reorder"),                               // reorder button when viewing document
        ITEM_REORDER_DONE("item_reorder_done"),         // done button when reorder is tapped and in reorder mode
        ITEM_EXPAND("item_expand"),                     // expanding an item in document view mode
        ITEM_COLLAPSE("item_collapse"),                 // collapsing an item in document view mode
        BALANCE_DUE("balance_due"),
        DOCUMENT_DETAILS("document_details"),                       // document details button from floating add menu
        PAYMENT_REMINDER_SETTINGS("payment_reminder_settings"),
        PAYMENT("payment"),                                         // clicked on the payment box that displays amount
        RECEIPT("receipt"),                                         // clicked on the receipt box that displays amount
        MORE("more"),                                               // the 'x' more link is tapped to reveal actions
        SEND_MORE("send_more"),                                     // send more button is tapped in actions menu
        CANCEL_MORE("cancel_more"),                                 // cancel more button is tapped in actions menu
        PAYMENTS_EXPAND("payments_expand"),                 // expanding an item in payments section
        PAYMENTS_COLLAPSE("payments_collapse"),             // collapsing an item in payments section
        ESTIMATE_LINK("estimate_link"),                             // clicking the Link for an Estimate
        INVOICE_LINK("invoice_link"),                               // clicking the Link for an Invoice
        ESTIMATE_STATUS("estimate_status"),                         // clicking the estimate status button
        ESTIMATE_STATUS_APPROVE("estimate_status_approve"),         // clicking the approve button in estimate status
        ESTIMATE_STATUS_DECLINE("estimate_status_decline"),         // clicking the decline button in estimate status
        ESTIMATE_STATUS_PENDING("estimate_status_pending"),
        ESTIMATE_STATUS_CANCEL("estimate_status_cancel"),

        // canvas events
        ADD_INPUT("add_input"),                                     // add input was tapped on a canvas
        MINIMIZE("minimize"),                                       // minimize was tapped on a canvas
        DISCARD("discard"),                                         // discard was tapped on a canvas
        OK("ok"),
        SEND_RECEIPT("send_receipt"),                               // send receipt button is tapped
        CANCEL_SEND_RECEIPT("cancel_send_receipt"),                 // cancel button is tapped when sending receipt

        // onboarding events
        SELECT_INDUSTRY("select_industry"),
        SELECT_SUB_INDUSTRIES("select_sub_industries"),
        SELECT_NUM_EMPLOYEES("select_number_employees"),

        // payment options events
        CARD_PAYMENTS("card_payments"),
        PAYPAL_EC("paypal_ec"),
        REMITTANCE("remittance"),
        SEND_PREVIEW("send_preview"),
        LINK_BANK_ACCOUNT("link_bank_account"),
        OPEN_STRIPE_TRANSFERS("open_stripe_transfers"),
        OPEN_HELP_CENTER("open_help_center"),
        LINK_PAYPAL("link_paypal"),
        FEE_TIERING_HELP("fee_tiering_help"),
        CLIENT_FINANCING_OPT_OUT("client_financing_opt_out"),
        CLIENT_FINANCING_FAQ("client_financing_faqs"),

        // branding events,
        ESTIMATE_MESSAGE("estimate_message"),
        INVOICE_MESSAGE("invoice_message"),
        GENERIC_EMAIL_MESSAGE("generic_email_message"),
        PURCHASE_ORDER_MESSAGE("purchase_order_message"),
        CREDIT_MEMO_MESSAGE("credit_memo_message"),
        STATEMENT_MESSAGE("statement_message"),

        // onboarding
        ONBOARDING_GET_STARTED("get_started"),
        /**
         * Shares "skip" with SKIP further down.
         */
        ONBOARDING_SKIP("skip"),
        /**
         * Shares "next" with APPOINTMENT_NEXT.
         */
        ONBOARDING_NEXT("next"),
        ONBOARDING_START_INVOICING("start_invoicing"),
        ONBOARDING_CUSTOMIZE_INVOICE("customize_your_invoice"),
        ONBOARDING_LOOKS_GOOD("looks_good"),
        /**
         * Same string as BACK; see the note on that constant.
         */
        ONBOARDING_BACK("back"),
        ONBOARDING_NEED_HELP("need_help"),
        ONBOARDING_CUSTOMISE_NOW("customise_now"),
        /**
         * Shares "not_now" with NOT_NOW in the help section.
         */
        ONBOARDING_NOT_NOW("not_now"),
        ONBOARDING_SELECT_TEMPLATE("select_template"),
        ONBOARDING_ADD_LOGO("add_logo"),
        /**
         * Shares "take_photo" with TAKE_PHOTO; the ONBOARDING_ prefix lives only in the constant
         * name.
         */
        ONBOARDING_TAKE_PHOTO("take_photo"),
        ONBOARDING_PHOTO_ALBUM("photo_from_album"),
        /**
         * Shares "cancel" with CANCEL from the action pop-up.
         */
        ONBOARDING_CANCEL("cancel"),
        ONBOARDING_DESIGN_LOGO("design_logo"),
        ONBOARDING_COLOR("color"),
        ONBOARDING_START_FIRST_INVOICE("start_my_first_invoice"),
        ONBOARDING_CUSTOMIZE_FURTHER("customize_further"),
        /**
         * Shares "done" with DONE further down.
         */
        ONBOARDING_DONE("done"),

        // account
        ACCOUNT_DROPDOWN_CHEVRON("account_dropdown_chevron"),
        /**
         * Same "existing_account" string as ACCOUNT_EXISTING_ACCOUNT below.
         */
        ACCOUNT_EXISTING("existing_account"),
        ACCOUNT_ADD("add_an_account"),
        ACCOUNT_CREATE_NEW_ACCOUNT("create_new_account"),
        ACCOUNT_SIGN_INTO_EXISTING("sign_into_existing_account"),
        ACCOUNT_ADD_CANCEL("add_an_account_cancel"),
        ACCOUNT_SIGN_IN("sign_in"),
        ACCOUNT_SIGN_UP("sign_up"),
        LOGIN_FACEBOOK("facebook_account"),
        LOGIN_GOOGLE("google_account"),
        ACCOUNT_FORGOT_PASSWORD("forgot_password"),
        ACCOUNT_PASSWORD_HINT("password_hint"),
        ACCOUNT_CHOOSE_EXISTING_ACCOUNT("choose_existing_account"),
        /**
         * Duplicates ACCOUNT_EXISTING's value, so the two constants carry identical strings.
         */
        ACCOUNT_EXISTING_ACCOUNT("existing_account"),
        ACCOUNT_TERMS_OF_SERVICE("terms_of_service"),
        ACCOUNT_PRIVACY_POLICY("privacy_policy"),

        //canvas
        CANVAS_CTA_1("cta1"),
        /**
         * Same "cta2" as CTA_2 in the canvas calls-to-action group.
         */
        CANVAS_CTA_2("cta2"),
        /**
         * Same "dismiss" as DISMISS near the top of this enum.
         */
        CANVAS_DISMISS("dismiss"),

        // actions when tapping on tabs on the right of tab navigation
        HOME("home"),
        INVOICE_LIST("invoice_list"),
        ESTIMATE_LIST("estimate_list"),
        CREDIT_MEMO_LIST("credit_memo_list"),
        PURCHASE_ORDER_LIST("purchase_order_list"),
        CLIENT_LIST("client_list"),
        EXPENSES_LIST("expenses_list"),
        PRODUCTS_LIST("products_list"),
        REPORTS("reports"),
        SETTINGS("settings"),

        // actions when tapping on the help tab
        HELP("help"),
        SEND_FEEDBACK_TOP("send_feedback_top"), // send feedback at the top right hand corner below notification
        TELL_US("tell_us"),                     // tell us button on the rating view
        RATE_US("rate_us"),                     // rate us button on the rating view
        NOT_NOW("not_now"),                     // not now button on the rating view
        SUGGEST_IMPROVEMENT("suggest_improvement"),     // suggest button on the feedback view
        REPORT_PROBLEM("report_problem"),               // report problem button on the feedback view
        SUBSCRIBE("subscribe"),
        UPGRADE("upgrade"),
        RENEW("renew"),
        NOTIFICATIONS("notifications"),
        TODAY("today"),     // user selects this device status tab
        OVERDUE("overdue"), // user selects this device status tab
        UNPAID("unpaid"),   // user selects this device status tab
        UNSENT("unsent"),

        // items when tapped or clicked in home screen activity feed
        CREATE_QUICKSALE("paypal_here_quick_sale"),
        CREATE_INVOICE("create_invoice"),
        CREATE_ESTIMATE("create_estimate"),
        CREATE_CLIENT("create_client"),
        CREATE_EXPENSE("create_expense"),

        // other/common actions
        DEEPLINK("deeplink"),
        NAVIGATE("navigate"),                       // navigates to another screen using buttons with text
        EXPORT("export"),                           // exporting documents

        // reports screen
        REPORT_DATE_PICKER("report_date_picker"),   // when the date indicator is tapped
        REPORT_CLIENT("client"),                    // when the client list is tapped
        REPORT_LIST("report_list"),                 // tapping on a row in the report list
        REPORT_TYPE("report_type"),                 // type of the report selected
        REPORT_FILTER_WINDOW_MAJOR("window_major"), // filter window major selector
        REPORT_FILTER_INCREMENT("increment"),       // filter increment selector
        REPORT_FILTER_WINDOW_MINOR("window_minor"), // filter window minor selector
        REPORT_TIME_INCREMENT("time_increment"),    // filter time increment selector
        REPORT_FILTER_APPLY("apply"),               // filter apply list
        REPORT_ALL_YEARS("all_years"),              // value of report
        REPORT_SELECT_YEAR("select_year"),          // when the user taps on the select year button for tax year

        // filter scopes
        REPORT_FILTER_CURRENT_YEAR("current_year"),
        REPORT_FILTER_CURRENT_QUARTER("current_quarter"),
        REPORT_FILTER_CURRENT_MONTH("current_month"),
        REPORT_FILTER_ALL_TIME("all_time"),
        REPORT_FILTER_CUSTOM("custom"),

        // custom filter actions
        REPORT_FILTER_CUSTOM_INCREMENT_MONTHS("months"),
        REPORT_FILTER_CUSTOM_INCREMENT_QUARTERS("quarters"),
        REPORT_FILTER_CUSTOM_START("start"),
        REPORT_FILTER_CUSTOM_END("end"),

        // invoice reminder action
        READ_MORE("help_center"),                        // on click read more hyperlink from settings 
        SELECT_ALL("select_all"),                   // on click select all checkbox

        // bulk list items
        BULK_KEEP("keep_bulk"),
        KEEP("keep"),
        DELETE("delete"),
        BULK_DELETE("delete_bulk"),
        BULK_MARK_AS_PAID("paid_bulk"),

        // bulk add expenses
        ADD_BULK("add_bulk"),                               // On click add button bulk mode
        ADD_BULK_EXPENSES_THRESHOLD_CONFIRM("add_bulk_expenses_threshold_confirm"),
        ADD_BULK_EXPENSES_THRESHOLD_BACK("add_bulk_expenses_threshold_back"),

        //sort and filter
        SORT_ORDER("sort_order"),                   // on click sort/filter button
        SORT_FILTER_APPLY("sort_filter_apply"),     // on click the apply button of sort/filter sheet / extra when row is changed
        SORT_FILTER_DISMISS("sort_filter_dismiss"),
        FILTER("filter"),                           // filtering the list

        // floating button menu
        CREATE_CREDIT_MEMO("create_credit_memo"),                   // Create credit memo from FAB menu
        CREATE_PURCHASE_ORDER("create_purchase_order"),             // Create purchase order from FAB menu
        CREATE_STATEMENT("create_statement"),                       // Create statement from FAB menu

        MAP("map"),
        MESSAGE("message"),                          // send message button from floating add menu
        CALL("call"),                                // call button from floating add menu
        WEBSITE("website"),                          // from floating add menu
        EDIT_CLIENT("edit_client"),                  // edit client button from floating add menu
        DATE_RANGE("date_range"),
        ALL_DOCUMENTS("all_documents"),
        CONFIRM_MARK_ALL_PAID("confirm_mark_all_paid"),
        ONLINE_PAYMENTS("online_payments"),
        PAYPAL_HERE("paypal_here"),
        CONNECT_ACCOUNT("connect_account"),
        WHATS_PAYPAL_HERE("whats_paypal_here"),
        CHIP_READER("chip_reader"),
        CARD_READER("card_reader"),
        ORDER_DEVICE("order_device"),
        ENABLE_LOCATION("enable_location"),
        ENABLE_MICROPHONE("enable_microphone"),
        DONE("done"),
        HELP_ME_CONNECT("help_me_connect"),
        TURN_ON_BLUETOOTH("turn_on_bluetooth"),
        /**
         * Same "get_started" as ONBOARDING_GET_STARTED.
         */
        GET_STARTED("get_started"),
        CREATE_ACCOUNT("create_account"),
        FAQ("faq"),
        DISCONNECT_ACCOUNT("disconnect_account"),
        SEE_IN_DASHBOARD("see_in_dashboard"),

        // Events for Payments React views
        KEYPAD_NUMBER("keypad_number"),
        DELETE_NUMBER("delete_number"),
        SEARCH_BAR("search_bar"),
        CLEAR_SEARCH("clear_search"),
        SEE_MORE("see_more"),
        SEE_ALL("see_all"),
        MESSAGING_APP("messaging_app"),
        SMS_APP("sms_app"),
        EMAIL_APP("email_app"),
        APPROVE("approve"),
        DECLINE("decline"),
        CLIENT_DETAILS("client_details"),
        FEEDBACK("feedback"),
        CALL_CLIENT("call_client"),
        MESSAGE_CLIENT("message_client"),
        SELECTION("selection"),
        LOC_PERMISSION("loc_permission"),

        //Deposit
        DEPOSIT_ADD_REQUEST("add_deposit_request"),
        DEPOSIT_VIEW_REQUEST("view_deposit_request"),
        DEPOSIT_ADD("add_deposit"),
        DEPOSIT_CANCEL("cancel_deposit"),

        DEPOSIT_DIALOG_GOT_IT("got_it"),
        DEPOSIT_DIALOG_ACCEPT_ONLINE_PAYMENTS("accept_online_payments"),
        DEPOSIT_DIALOG_NO_THANKS("no_thanks"),
        DEPOSIT_DIALOG_YES("yes"),
        DEPOSIT_DIALOG_NO("no"),
        DEPOSIT_DIALOG_YES_REMOVE_DEPOSIT_REQUEST("yes_remove_deposit_request"),
        DEPOSIT_DIALOG_NO_KEEP_PAYMENTS_ON("no_keep_payments_on"),
        DEPOSIT_DIALOG_CONFIRM_CONVERT_TO_INVOICE("yes_convert_to_invoice"),
        DEPOSIT_DIALOG_CONFIRM_CONVERT_TO_INVOICE_PERSIST("dont_show_this_dialog_again"),
        DEPOSIT_DIALOG_ADD_ON_INVOICE("add_on_invoice"),

        // appointments
        APPOINTMENTS("appointments"),
        TIME_TRACKING("time_tracking"),
        CREATE_TRACKED_TIME("create_tracked_time"),
        BILL_TRACKED_TIME("bill_tracked_time"),
        BILLED_INVOICE_LINK("billed_invoice_link"),
        START_DATE("start_date"),
        START_TIME("start_time"),
        END_DATE("end_date"),
        END_TIME("end_time"),

        // edit tracked time
        DURATION("duration"),
        ADD_MATCHING_CLIENT_TIME("add_matching_client_time"),
        DATE_AND_TIME("date_and_time"),

        // convert them to invoice - preview
        QUANTITY("quantity"),
        RATE("rate"),
        AMOUNT("amount"),
        ADD_TO_INVOICE("add_to_invoice"),

        // try it out
        LAUNCH_FEATURE("launch_feature"),

        // client details
        NAME("name"),
        PHONE("phone"),
        LINK_DOCS("link_docs"),

        // create appointment
        CREATE_APPOINTMENT("create_appointment"),

        // appointment details
        APPOINTMENT_NEXT("next"),
        APPOINTMENT_PREVIOUS("previous"),
        APPOINTMENT_CURRENT("current"),
        /**
         * Same "navigate" as NAVIGATE in the common actions.
         */
        APPOINTMENT_NAVIGATE("navigate"),
        APPOINTMENT_REMOVE_CLIENT("remove_client"),
        APPOINTMENT_OPEN_CLIENT_CONTACT("open_client_contact"),
        APPOINTMENT_LOCATION("location"),
        APPOINTMENT_BILL("bill_appointment"),

        // month view calendar selected day details
        ADD_NUMBER("add_number"),
        ADD_EMAIL("add_email"),
        ADD_TO_CALENDAR("add_to_calendar"),
        CALENDAR_APP("calendar_app"),

        // canvas calls to action
        CTA("cta"),
        CTA_2("cta2"),

        //invoice title,data,details page
        PRODUCT_CODE("product_code"),
        ITEM_NAME("item_name"),
        DESCRIPTION("description"),
        EXPAND_MORE_OPTIONS("expand_more_options"),
        WITHHOLDING_TAX("withholding_tax"),

        //parts,labor and nothing screen
        PARTS_LABOR("parts_labor"),
        DAYS_HOURS("days_hours"),
        DAYS("days"),
        HOURS("hours"),
        NONE("none"),

        //add discount and markup
        DISCOUNT_AMOUNT("discount_amount"),
        DISCOUNT_PERCENTAGE("discount_percentage"),
        DISCOUNT_NONE("discount_none"),
        MARKUP("markup"),
        MARKUP_AMOUNT("markup_amount"),
        MARKUP_PERCENTAGE("markup_percentage"),
        MARKUP_NONE("markup_none"),

        // invoice unopened reminder
        OPEN_UNOPENED_INVOICE_REMINDER_PAGE("invoice_unopened_reminder"),
        SEND_UNOPENED_INVOICE_REMINDER("send_invoice_unopened_preview"),

        // Share the app
        REFER_A_FRIEND("share_evmemex"),
        REFER_A_FRIEND_DRAWER("refer_a_friend"),

        // Square Capital
        SQUARE_CAPITAL("square_capital"),
        /**
         * Carries "sign_in", the same string as ACCOUNT_SIGN_IN, even though the name differs.
         */
        ALREADY_HAVE_ACCOUNT("sign_in"),


        // ===========================================================
        // Post-Purchase Survey
        // ===========================================================
        // 1.
        BUSINESS_NAME("business_name"),
        INDUSTRY("industry"),
        SUBINDUSTRY("sub_industries"),
        CONTINUE_LATER("continue_later"),

        // 2.
        NUM_OF_EMPLOYEES("employees"),
        YEARS_OF_BUSINESS("years_business"),

        // 3.
        PRIORITY("what_matters_most_to_you"),
        
        // ===========================================================
        // Client Input Fields
        // ===========================================================
        ADD_FROM_CONTACTS("add_from_contacts"),
        CONTACT_NAME_FIELD("contact_name_field"),
        TAX_NUMBER_FIELD("tax_number_field"),
        SHIPPING_ADDRESS_FIELD("shipping_address_field"),

        // Generic Settings
        PAYMENT_TERMS("payment_terms"),
        TURN_OFF_REMINDERS("turn_off_reminders"),

        // Quicksale
        ENTER_EMAIL_ADDRESS("enter_email_address"),

        // Charge card
        ACCEPT_BANK_TRANSFER("accept_bank_transfer"),
        ACCEPT_BANK_TRANSFER_FAQ("want_to_learn_more"),
        ACCEPT_BANK_TRANSFER_GET_PAID_WHEN("when_will_i_get_paid"),
        INFO_CARD_PAYMENT("info_icon_credit_card"),
        INFO_BANK_TRANSFER_PAYMENT("info_icon_bank_transfer"),
        INFO_PAYPAL_PAYMENT("info_icon_paypal"),


        //Statusbars
        ACTIVATE_BANK_TRANSFER("activate_bank_transfer"),
        CREATE_FIRST_INVOICE("create_first_invoice"),
        /**
         * The trailing comma is allowed because nothing follows the entries. Adding a property or
         * function to this enum would need a semicolon after the last entry.
         */
        SKIP("skip"),
    }

    /**
     * A separate type from Button, so strings such as "payment_reminders", "accept_bank_transfer"
     * and "invoice_unopened_reminder" can repeat here without clashing with Button. The constant
     * name and the value differ for ENABLE_PAYMENT_REMINDER, which carries
     * "enabled_payment_reminders".
     */
    enum class Toggle(val trackingValue: String) {
        ENABLE_PAYMENT_REMINDER("enabled_payment_reminders"),
        SEND_PAYMENT_REMINDER("send_reminder"),
        ENABLE_CARD_PAYMENTS("enable_card_payments"),
        ENABLE_PAYPAL_EC("enable_paypal_ec"),
        REMITTANCE_ADVICE("remittance_advice"),
        FEE_PASS_THROUGH("fee_pass_through"),
        ACCEPT_CREDIT_CARDS("accept_credit_cards"),
        ACCEPT_PAYPAL_EC("accept_paypal_ec"),
        PAYMENT_RECEIPTS("payment_receipts"),
        PAYMENT_REMINDERS("payment_reminders"),
        OFFER_CLIENT_FINANCING("offer_client_financing"),
        ENABLE_UNOPENED_INVOICE_REMINDER("invoice_unopened_reminder"),
        DEPOSIT_SETTINGS("deposit_settings"),
        ONBOARDING_HIDE_COMPANY_NAME("hide_company_name"),
        ONBOARDING_SHIPPING_DETAILS("shipping_details"),
        ONBOARDING_TAX_BREAKDOWN("tax_breakdown"),
        ONBOARDING_SIGNATURES("signatures"),
        ONBOARDING_QUANTITY_AND_RATE("quantity_rate"),
        TRACKED_TIME_START_STOP("start_stop"),
        BILLING_ADDRESS_FOR_SHIPPING("billing_address_for_shipping"),
        ACCEPT_BANK_TRANSFER("accept_bank_transfer")
    }

    /**
     * Several strings here also appear in Button, such as "business_name", "industry",
     * "sub_industries", "employees" and "what_matters_most_to_you". They are distinct constants of
     * a different type and are kept apart by type, not by string.
     */
    enum class ExtraData(val trackingValue: String) {
        SCREEN_NAME("screen_name"),
        IS_FOREGROUND("is_foreground"),
        IS_OFFLINE("offline"),
        REMINDERS_SEND_AFTER_DUE_DATE("send_after_due_date"),
        TARGET("target"),
        ONBOARDING_TEMPLATE_SELECTED("template_selected"),
        ONBOARDING_LOGO_OR_IMAGE_EXISTS("logo_or_image_exists"),
        ONBOARDING_IS_LOGO_COLOR("is_logo_color"),
        ONBOARDING_ASSET_ID("asset_id"),
        ONBOARDING_CUSTOM_TEMPLATE("custom_template"),
        ONBOARDING_V1_TEMPLATE("v1_template"),
        ONBOARDING_STANDARD_TEMPLATE("standard_template"),
        ERROR_CODE("error_code"),
        REPORT_TYPE("report_type"),
        REPORT_DISMISS_SCREEN("dismiss_screen"),
        REPORT_TAB_VALUE("value"),
        REPORT_FILTER_DATE_INCREMENT("date_increment"),
        REPORT_FILTER_YEARS("years"),
        REPORT_FILTER_START_YEAR("start_year"),
        REPORT_FILTER_END_YEAR("end_year"),
        REPORT_FILTER_START_MONTH("start_month"),
        REPORT_FILTER_END_MONTH("end_month"),
        REPORT_FILTER_START_QUARTER("start_quarter"),
        REPORT_FILTER_END_QUARTER("end_quarter"),
        COUNT("count"),
        EXPANDED("expanded"),
        CARD_PAYMENTS("card_payments"),
        PAYPAL_EC("paypal_ec"),
        SOURCE("source"),
        YEAR("year"),
        SORT_BY("sort_by"),
        ORDER("order"),
        ALL_YEARS("all_years"),
        FILTER("filter"),
        URL("url"),
        PAYPAL_STATUS("paypal_status"),
        MESSAGING_APP_ID("messaging_app_id"),
        SMS_APP_ID("sms_app_id"),
        EMAIL_APP_ID("email_app_id"),
        CALENDAR_APP_ID("calendar_app_id"),
        SAVED("saved"),
        PAYMENTS_ACCOUNT_DISABLED("account_disabled"),
        PAYMENTS_INVOICE_DISABLED("invoice_disabled"),
        QUERY_TERM("query_term"),
        ACCEPT_LOC_PERMISSION("accept_loc_permission"),
        NEARBY_ADDRESSES("nearby_addresses"),
        ROW_SELECTION("row_selection"),
        MATCHED_RESULTS("matched_results"),
        TAB_PERCENTAGE("percentage"),
        TAB_FIXED("fixed"),
        PREVIOUSLY_EXISTED("previously_existed"),
        BUSINESS_NAME("business_name"),
        INDUSTRY("industry"),
        SUB_INDUSTRIES("sub_industries"),
        NUM_OF_EMPLOYEES("employees"),
        YEARS_OF_BUSINESS("year_business"),
        PRIORITY("what_matters_most_to_you")
    }

    /**
     * The employee choices cover every count from zero up without a gap: 0, 1, 2, 3, 4 and 5
     * singly, then "6-10", "11-15" and "16+". The years-in-business labels share endpoints ("0-1"
     * then "1-3"), so the strings are labels, not disjoint numeric ranges. EMPLOYEES and
     * POST_PURCHASE_PRIORITY sit in the same enum as the answer values.
     */
    enum class Radio(val trackingValue: String) {
        YEARS_IN_BUSINESS_ZERO_ONE("0-1"),
        YEARS_IN_BUSINESS_ONE_THREE("1-3"),
        YEARS_IN_BUSINESS_THREE_FIVE("3-5"),
        YEARS_IN_BUSINESS_FIVE_PLUS("5+"),
        EMPLOYEES("employees"),
        ZERO("0"),
        ONE("1"),
        TWO("2"),
        THREE("3"),
        FOUR("4"),
        FIVE("5"),
        SIX_TO_TEN("6-10"),
        ELEVEN_TO_FIFTEEN("11-15"),
        SIXTEEN_PLUS("16+"),
        POST_PURCHASE_PRIORITY("what_matters_most_to_you"),
        POST_PURCHASE_PRIORITY_SAVE_TIME("save_time"),
        POST_PURCHASE_PRIORITY_STAY_ORGANISED("stay_organized"),
        POST_PURCHASE_PRIORITY_GET_PAID_FASTER("get_paid_faster"),
        POST_PURCHASE_PRIORITY_WIN_MORE_BUSINESS("win_more_business")
    }

    enum class ErrorType(val trackingValue: String) {
        ERROR_ACCOUNT_EXIST("account_exists"),
        ERROR_EMAIL_INVALID("email_invalid"),
        ERROR_FIELD_LENGTH_EXCEEDED("field_length_exceeded"),
        ERROR_FIELD_LENGTH_UNDER_THRESHOLD("field_length_under_threshold"),
        ERROR_FIELD_NOT_POPULATED("field_not_populated")
    }

    /**
     * Groups the canvas enums. CARD_INFO, BANK_TRANSFER_INFO and PAYPAL_INFO carry the same
     * strings as Button's INFO_* constants but are a different type.
     */
    object Canvas {
        enum class Identifier(val trackingValue: String) {
            ACCOUNT_UNDERWRITE("account_underwrite"),
            ACCOUNT_MUST_UNDERWRITE("account_must_underwrite"),
            OAUTH("oauth"),
            INVOICE_DISABLE("invoice_disable"),
            CLIENT_SUNSET("client_sunset"),
            PDF_GENERATE("pdf_generate"),
            CLIENT_FINANCING_WORKING("client_financing_how_it_works"),
            FISCAL_YEAR_CHANGE("fiscal_year_change"),
            SETUP_BANK_TRANSFER("bank_transfer_stripe_evmemex"),
            CARD_INFO("info_icon_credit_card"),
            BANK_TRANSFER_INFO("info_icon_bank_transfer"),
            PAYPAL_INFO("info_icon_paypal")
        }

        enum class Type(val trackingValue: String) {
            PAYMENTS("payments"),
            SUNSET("sunset"),
            DOCUMENTS("documents")
        }

        enum class Category(val trackingValue: String) {
            ACTION("action")
        }

        enum class Cta(val trackingValue: String) {
            LINK_BANK_ACCOUNT("link_bank_account"),
            OPEN_HELP_CENTER("open_help_center"),
            SIGN_IN("sign_in"),
            LEARN_MORE("learn_more"),
            GO_TO_SETTINGS("go_to_settings"),
            UPDATE("update"),
            GENERATE_INVOICE("generate_invoice"),
            GOT_IT("got_it"),
            UPDATE_FISCAL_YEAR("update_fiscal_year"),
            CLIENT_FINANCING_LEARN_MORE("client_financing_learn_more"),
            VIEW_INFORMATION("view_information")
        }
    }


    /**
     * The demo entries carry only "created" and "failed". The strings do not say they concern a
     * demo, unlike the sign-in and sign-up values.
     */
    enum class CustomActions(val trackingValue: String) {
        SIGN_IN_STARTED("sign_in_started"),
        SIGN_IN_COMPLETED("sign_in_completed"),
        SIGN_IN_FAILED("sign_in_failed"),

        SIGN_UP_STARTED("sign_up_started"),
        SIGN_UP_COMPLETED("sign_up_completed"),
        SIGN_UP_FAILED("sign_up_failed"),

        SIGNED_OUT("signed_out"),


        DEMO_CREATED("created"),
        DEMO_FAILED("failed")
    }

    /**
     * Dialog.Identifier and Canvas.Identifier share the simple name Identifier. Code that uses
     * both must qualify at least one of them.
     */
    object Dialog {
        enum class Identifier(val trackingValue: String) {
            SEND_RECEIPT("send_receipt"),

            EXPORT_TAX_YEAR_SELECTOR("export_tax_year_selector"),

            // deposit
            DEPOSIT_RESEND("resend_deposit_request"),
            DEPOSIT_UPDATE_REQUEST("update_deposit_request"),
            DEPOSIT_REQUEST_CANCELLED("cancel_deposit_request"),
            DEPOSIT_ENABLE_PAYMENTS("deposit_enable_payments"),
            DEPOSIT_ENABLE_PAYMENTS_AGAIN("deposit_enable_payments_again"),
            DEPOSIT_CONFIRM_CONVERT_TO_INVOICE("confirm_convert_to_invoice"),
            DEPOSIT_ESTIMATE_DISABLED("deposit_estimate_disabled"),
            SAVE_ERROR_CLIENT("save_error_client"), // client save error

            EXPORT_REPORT_OPTIONS("export_report_options"),
            EXPORT_REPORT_PDF_LIMIT("pdf_export_limit_exceeded"),
            ITEM_SAVE_DISCARD("item_save_discard"), // discard items to not save
            DELETE_CONFIRMATION("delete_confirmation"),
            REMINDERS_NEEDS_EMAIL("reminders_needs_email"),
            UPDATE_CLIENT_DATA("update_client_data"), // for updating client info from app Client Data
        }
    }

    // Tab actions
    enum class Tab(val trackingValue: String) {
        /**
         * The client profile values "activity" and "details" are generic; only the enum type
         * separates them from similarly worded values elsewhere.
         */
        REPORT_BY_MONTH("by_month"),
        REPORT_BY_QUARTER("by_quarter"),
        CLIENT_PROFILE_ACTIVITY("activity"),
        CLIENT_PROFILE_DETAILS("details"),
    }

    // network CustomFields
    enum class NetworkError(val trackingValue: String) {
        /**
         * Carries "url", the same string as ExtraData.URL; the two are different types and need
         * qualifying when both are imported.
         */
        URL("url"),
        HTTP_CODE("http_code"),
        HTTP_MESSAGE("http_message"),
        CORRELATION_ID("correlation_id"),
        DESCRIPTION("description"),
        INTERNAL_CODE("internal_code"),
    }

    /**
     * Inside InputIdentifier, and wherever this enum is imported explicitly, the name List refers
     * to this enum rather than kotlin.collections.List. A collection type there must be written
     * fully qualified.
     */
    enum class List(val trackingValue: String) {
        POSITION_IN_LIST("list_position")
    }

    enum class Surveys(val trackingValue: String) {
        /**
         * The only entry; its value is "post_purchase", matching the post-purchase survey
         * constants in Button and Radio by name only.
         */
        POST_PURCHASE("post_purchase")
    }
}
