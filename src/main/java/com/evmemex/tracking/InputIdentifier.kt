/*
 * Gathers fixed lowercase strings as enum constants inside one stateless Kotlin object. Every enum
 * declares a single read-only `trackingValue`, and a caller picks a constant and reads that
 * property to get the exact text to record. Related enums sit under the nested objects Canvas,
 * Dialog and Banner, so the simple names Identifier and Type occur more than once and must be
 * qualified, as in Canvas.Identifier or Dialog.Identifier. No method or mutable field is declared,
 * so there is no call order to respect; the JVM initialises each enum class the first time it is
 * used. The strings are not unique within an enum or across enums, so only the constant's type and
 * name tell two equal strings apart.
 */
package com.evmemex.tracking

/**
 * As a Kotlin object this has exactly one instance and no members of its own besides nested types.
 * A reference such as InputIdentifier.Button.SAVE needs no instance to be created, and the nested
 * enums are separate classes that share no state.
 */
object InputIdentifier {
    /**
     * Each constant pairs a tapped control with the string in trackingValue. The name and the
     * string often differ: TRANSACTION_METHOD gives "method", READ_MORE gives "help_center" and
     * SEVEN_DAYS gives "7_days". Callers must therefore read trackingValue and not name or
     * toString(). Strings also repeat within this enum, so turning a string back into a constant
     * is not one-to-one. Button.valueOf matches constant names only, never these strings.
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
        BACK("back"),
        /**
         * ADD_CUSTOM_DATE and the presets that follow cover due-date choices. SAME_DAY keeps a
         * word, "same_day", instead of a zero count, and every later preset starts with its day
         * count.
         */
        ADD_CUSTOM_DATE("add_custom_date"),
        SAME_DAY("same_day"),
        /**
         * From here to NINETY_DAYS the strings begin with a digit, for example "7_days" and
         * "90_days". Most values in this file begin with a letter, so any consumer that expects a
         * letter first must accept these.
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
        /**
         * Constants ending in _FIELD name input boxes rather than buttons. The enum does not tell
         * the two kinds apart, so both are carried by the same trackingValue property.
         */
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
        /**
         * TAX and TAX_ITEM record separate strings, "tax" and "tax_item". WITHHOLDING_TAX,
         * declared much later, adds a third tax-related value that matches neither.
         */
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
         * TRANSACTION_METHOD, TRANSACTION_NOTE and TRANSACTION_DATEPICKER drop the transaction
         * prefix in their strings ("method", "note", "datepicker"). The recorded text alone
         * carries nothing that ties these values to the transaction constants around them.
         */
        TRANSACTION_METHOD("method"),
        TRANSACTION_NOTE("note"),
        TRANSACTION_DATEPICKER("datepicker"),
        MARK_FULLY_PAID("mark_fully_paid"),
        MARK_AS_PAID("mark_as_paid"),
        /**
         * The string "charge_a_card" adds a word that the constant name lacks, so searching the
         * code for the recorded string will not find CHARGE_CARD by its name.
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
        /**
         * PAID belongs with TODAY, OVERDUE, UNPAID and UNSENT, which are declared much further
         * down. Because they are apart, their ordinals and their positions in values() are not
         * next to each other.
         */
        PAID("paid"),       // user selects this device status tab
        /**
         * The schedule strings are not uniform. SCHEDULE_EVERY_TWO_WEEK gives the plural
         * "schedule_every_two_weeks", EVERY_MONTH has no schedule_ prefix, and OFF is a bare
         * "off". Matching must use the exact strings listed.
         */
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
        /**
         * ESTIMATE_STATUS and its four variants share the estimate_status_ prefix in both name and
         * string, which gives five related values. The PENDING and CANCEL entries carry no comment
         * but follow the same pattern as approve and decline.
         */
        ESTIMATE_STATUS("estimate_status"),                         // clicking the estimate status button
        ESTIMATE_STATUS_APPROVE("estimate_status_approve"),         // clicking the approve button in estimate status
        ESTIMATE_STATUS_DECLINE("estimate_status_decline"),         // clicking the decline button in estimate status
        ESTIMATE_STATUS_PENDING("estimate_status_pending"),
        ESTIMATE_STATUS_CANCEL("estimate_status_cancel"),

        // canvas events
        ADD_INPUT("add_input"),                                     // add input was tapped on a canvas
        MINIMIZE("minimize"),                                       // minimize was tapped on a canvas
        DISCARD("discard"),                                         // discard was tapped on a canvas
        /**
         * OK gives the bare string "ok". Nothing in the string links it to the canvas group it
         * sits in.
         */
        OK("ok"),
        SEND_RECEIPT("send_receipt"),                               // send receipt button is tapped
        CANCEL_SEND_RECEIPT("cancel_send_receipt"),                 // cancel button is tapped when sending receipt

        // onboarding events
        SELECT_INDUSTRY("select_industry"),
        SELECT_SUB_INDUSTRIES("select_sub_industries"),
        /**
         * SELECT_NUM_EMPLOYEES records "select_number_employees". The survey constants further
         * down use "employees" and "number_of_employees", so at least three different strings
         * exist for employee-count controls.
         */
        SELECT_NUM_EMPLOYEES("select_number_employees"),

        // payment options events
        CARD_PAYMENTS("card_payments"),
        /**
         * CARD_PAYMENTS and PAYPAL_EC give the same strings as ExtraData.CARD_PAYMENTS and
         * ExtraData.PAYPAL_EC. Only the enum type separates a tap on these controls from an extra
         * data name with the same text.
         */
        PAYPAL_EC("paypal_ec"),
        REMITTANCE("remittance"),
        SEND_PREVIEW("send_preview"),
        LINK_BANK_ACCOUNT("link_bank_account"),
        OPEN_STRIPE_TRANSFERS("open_stripe_transfers"),
        OPEN_HELP_CENTER("open_help_center"),
        LINK_PAYPAL("link_paypal"),
        FEE_TIERING_HELP("fee_tiering_help"),
        CLIENT_FINANCING_OPT_OUT("client_financing_opt_out"),
        /**
         * The string "client_financing_faqs" is plural while the constant name is singular. Code
         * that builds the string from the name would get a different value.
         */
        CLIENT_FINANCING_FAQ("client_financing_faqs"),

        // branding events,
        ESTIMATE_MESSAGE("estimate_message"),
        /**
         * Every branding constant gives a string ending in _message, and each constant name
         * matches its string exactly. That makes this group one of the few where name and value
         * line up throughout.
         */
        INVOICE_MESSAGE("invoice_message"),
        GENERIC_EMAIL_MESSAGE("generic_email_message"),
        PURCHASE_ORDER_MESSAGE("purchase_order_message"),
        CREDIT_MEMO_MESSAGE("credit_memo_message"),
        STATEMENT_MESSAGE("statement_message"),

        // onboarding
        ONBOARDING_GET_STARTED("get_started"),
        /**
         * Several onboarding strings repeat values used elsewhere in Button. ONBOARDING_SKIP
         * matches SKIP, ONBOARDING_NEXT matches NEXT and APPOINTMENT_NEXT, ONBOARDING_BACK matches
         * BACK, ONBOARDING_CANCEL matches CANCEL, ONBOARDING_TAKE_PHOTO matches TAKE_PHOTO,
         * ONBOARDING_DONE matches DONE, ONBOARDING_GET_STARTED matches GET_STARTED,
         * ONBOARDING_NOT_NOW matches NOT_NOW and ONBOARDING_COLOR matches COLOR. Once recorded,
         * each pair is identical text.
         */
        ONBOARDING_SKIP("skip"),
        ONBOARDING_NEXT("next"),
        ONBOARDING_START_INVOICING("start_invoicing"),
        ONBOARDING_CUSTOMIZE_INVOICE("customize_your_invoice"),
        ONBOARDING_LOOKS_GOOD("looks_good"),
        ONBOARDING_BACK("back"),
        ONBOARDING_NEED_HELP("need_help"),
        /**
         * The string "customise_now" is spelled with an s, whereas ONBOARDING_CUSTOMIZE_INVOICE
         * and ONBOARDING_CUSTOMIZE_FURTHER use a z. Both spellings must be matched as written.
         */
        ONBOARDING_CUSTOMISE_NOW("customise_now"),
        ONBOARDING_NOT_NOW("not_now"),
        ONBOARDING_SELECT_TEMPLATE("select_template"),
        ONBOARDING_ADD_LOGO("add_logo"),
        ONBOARDING_TAKE_PHOTO("take_photo"),
        ONBOARDING_PHOTO_ALBUM("photo_from_album"),
        ONBOARDING_CANCEL("cancel"),
        ONBOARDING_DESIGN_LOGO("design_logo"),
        ONBOARDING_COLOR("color"),
        ONBOARDING_START_FIRST_INVOICE("start_my_first_invoice"),
        ONBOARDING_CUSTOMIZE_FURTHER("customize_further"),
        ONBOARDING_DONE("done"),

        // account
        ACCOUNT_DROPDOWN_CHEVRON("account_dropdown_chevron"),
        /**
         * ACCOUNT_EXISTING and ACCOUNT_EXISTING_ACCOUNT both give "existing_account", and
         * ACCOUNT_ADD gives the same "add_an_account" as ADD_AN_ACCOUNT later on. Each pair
         * records the same text.
         */
        ACCOUNT_EXISTING("existing_account"),
        ACCOUNT_ADD("add_an_account"),
        ACCOUNT_CREATE_NEW_ACCOUNT("create_new_account"),
        ACCOUNT_SIGN_INTO_EXISTING("sign_into_existing_account"),
        ACCOUNT_ADD_CANCEL("add_an_account_cancel"),
        /**
         * ACCOUNT_SIGN_IN gives "sign_in", the same string as ALREADY_HAVE_ACCOUNT and
         * Canvas.Cta.SIGN_IN. ACCOUNT_SIGN_UP gives "sign_up", which differs from SIGN_UP_BUTTON's
         * "sign_up_button".
         */
        ACCOUNT_SIGN_IN("sign_in"),
        ACCOUNT_SIGN_UP("sign_up"),
        LOGIN_FACEBOOK("facebook_account"),
        LOGIN_GOOGLE("google_account"),
        ACCOUNT_FORGOT_PASSWORD("forgot_password"),
        ACCOUNT_PASSWORD_HINT("password_hint"),
        ACCOUNT_CHOOSE_EXISTING_ACCOUNT("choose_existing_account"),
        ACCOUNT_EXISTING_ACCOUNT("existing_account"),
        /**
         * ACCOUNT_TERMS_OF_SERVICE and ACCOUNT_PRIVACY_POLICY give the same strings as the later
         * TERMS_OF_SERVICE and PRIVACY_POLICY. The two pairs cannot be told apart once recorded.
         */
        ACCOUNT_TERMS_OF_SERVICE("terms_of_service"),
        ACCOUNT_PRIVACY_POLICY("privacy_policy"),

        //canvas
        CANVAS_CTA_1("cta1"),
        /**
         * CANVAS_CTA_2 and the later CTA_2 both give "cta2". CANVAS_CTA_1 gives "cta1", while the
         * later CTA gives a bare "cta", so the numbering of the two call-to-action groups does not
         * line up.
         */
        CANVAS_CTA_2("cta2"),
        /**
         * This gives "dismiss", identical to the DISMISS constant near the top of the enum.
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
        /**
         * TODAY, OVERDUE and UNPAID sit in the same run as UNSENT, which has no comment. Together
         * with PAID, declared earlier, they make up five short status strings.
         */
        TODAY("today"),     // user selects this device status tab
        OVERDUE("overdue"), // user selects this device status tab
        UNPAID("unpaid"),   // user selects this device status tab
        UNSENT("unsent"),

        // items when tapped or clicked in home screen activity feed
        CREATE_QUICKSALE("paypal_here_quick_sale"),
        /**
         * CREATE_INVOICE through CREATE_EXPENSE give create_ followed by the object name. The
         * constant just above them is the exception: its name starts with CREATE_ but its string
         * does not.
         */
        CREATE_INVOICE("create_invoice"),
        CREATE_ESTIMATE("create_estimate"),
        CREATE_CLIENT("create_client"),
        CREATE_EXPENSE("create_expense"),

        // other/common actions
        DEEPLINK("deeplink"),
        /**
         * NAVIGATE and APPOINTMENT_NAVIGATE both give "navigate", so the string alone does not
         * show which of the two was meant.
         */
        NAVIGATE("navigate"),                       // navigates to another screen using buttons with text
        EXPORT("export"),                           // exporting documents

        // reports screen
        REPORT_DATE_PICKER("report_date_picker"),   // when the date indicator is tapped
        /**
         * Many report constants drop the report_ prefix in their strings. REPORT_CLIENT gives
         * "client", REPORT_FILTER_INCREMENT gives "increment" and REPORT_FILTER_APPLY gives
         * "apply". The screen context lives only in the constant name.
         */
        REPORT_CLIENT("client"),                    // when the client list is tapped
        REPORT_LIST("report_list"),                 // tapping on a row in the report list
        REPORT_TYPE("report_type"),                 // type of the report selected
        REPORT_FILTER_WINDOW_MAJOR("window_major"), // filter window major selector
        REPORT_FILTER_INCREMENT("increment"),       // filter increment selector
        REPORT_FILTER_WINDOW_MINOR("window_minor"), // filter window minor selector
        REPORT_TIME_INCREMENT("time_increment"),    // filter time increment selector
        REPORT_FILTER_APPLY("apply"),               // filter apply list
        /**
         * "all_years" also appears as ExtraData.ALL_YEARS, so the same text serves here as a
         * button value and there as an extra data name.
         */
        REPORT_ALL_YEARS("all_years"),              // value of report
        REPORT_SELECT_YEAR("select_year"),          // when the user taps on the select year button for tax year

        // filter scopes
        REPORT_FILTER_CURRENT_YEAR("current_year"),
        /**
         * Filter scope strings are bare period names such as "current_year" and "all_time".
         * REPORT_FILTER_CUSTOM is the only scope followed by its own set of constants.
         */
        REPORT_FILTER_CURRENT_QUARTER("current_quarter"),
        REPORT_FILTER_CURRENT_MONTH("current_month"),
        REPORT_FILTER_ALL_TIME("all_time"),
        REPORT_FILTER_CUSTOM("custom"),

        // custom filter actions
        REPORT_FILTER_CUSTOM_INCREMENT_MONTHS("months"),
        /**
         * The custom increments give "months" and "quarters", whereas Tab.REPORT_BY_MONTH and
         * Tab.REPORT_BY_QUARTER give "by_month" and "by_quarter". Related choices therefore use
         * different strings in different enums.
         */
        REPORT_FILTER_CUSTOM_INCREMENT_QUARTERS("quarters"),
        /**
         * REPORT_FILTER_CUSTOM_START and REPORT_FILTER_CUSTOM_END give just "start" and "end".
         * ExtraData separately defines start and end names for years, months and quarters.
         */
        REPORT_FILTER_CUSTOM_START("start"),
        REPORT_FILTER_CUSTOM_END("end"),

        // invoice reminder action
        READ_MORE("help_center"),                        // on click read more hyperlink from settings 
        SELECT_ALL("select_all"),                   // on click select all checkbox

        // bulk list items
        BULK_KEEP("keep_bulk"),
        /**
         * These bulk strings put the verb first and bulk last ("keep_bulk", "delete_bulk",
         * "paid_bulk"). BULK_MARK_AS_SENT and BULK_MARK_AS_UNSENT, further down, keep the bulk_
         * prefix instead, so both styles have to be matched as written.
         */
        KEEP("keep"),
        DELETE("delete"),
        BULK_DELETE("delete_bulk"),
        BULK_MARK_AS_PAID("paid_bulk"),

        // bulk add expenses
        ADD_BULK("add_bulk"),                               // On click add button bulk mode
        /**
         * The confirm and back values both carry the full add_bulk_expenses_threshold_ prefix in
         * their strings. That keeps them distinct from the plain CONFIRM and GO_BACK values
         * elsewhere in this enum.
         */
        ADD_BULK_EXPENSES_THRESHOLD_CONFIRM("add_bulk_expenses_threshold_confirm"),
        ADD_BULK_EXPENSES_THRESHOLD_BACK("add_bulk_expenses_threshold_back"),

        //sort and filter
        SORT_ORDER("sort_order"),                   // on click sort/filter button
        SORT_FILTER_APPLY("sort_filter_apply"),     // on click the apply button of sort/filter sheet / extra when row is changed
        SORT_FILTER_DISMISS("sort_filter_dismiss"),
        /**
         * "filter" is also ExtraData.FILTER, and SORT_FILTER later gives a separate "sort_filter".
         * The three values are related in name but different in text.
         */
        FILTER("filter"),                           // filtering the list

        // floating button menu
        CREATE_CREDIT_MEMO("create_credit_memo"),                   // Create credit memo from FAB menu
        /**
         * Each floating-menu create string equals its lowercased constant name. Unlike the
         * activity-feed create values above, these need no lookup to predict.
         */
        CREATE_PURCHASE_ORDER("create_purchase_order"),             // Create purchase order from FAB menu
        CREATE_STATEMENT("create_statement"),                       // Create statement from FAB menu

        MAP("map"),
        MESSAGE("message"),                          // send message button from floating add menu
        CALL("call"),                                // call button from floating add menu
        WEBSITE("website"),                          // from floating add menu
        EDIT_CLIENT("edit_client"),                  // edit client button from floating add menu
        DATE_RANGE("date_range"),
        ALL_DOCUMENTS("all_documents"),
        /**
         * CONFIRM_MARK_ALL_PAID is a separate value from MARK_AS_PAID, MARK_FULLY_PAID and
         * BULK_MARK_AS_PAID. Each records its own string.
         */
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
        /**
         * DONE shares "done" with ONBOARDING_DONE, and GET_STARTED, declared a few entries below,
         * shares "get_started" with ONBOARDING_GET_STARTED.
         */
        DONE("done"),
        HELP_ME_CONNECT("help_me_connect"),
        TURN_ON_BLUETOOTH("turn_on_bluetooth"),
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
        /**
         * LOC_PERMISSION gives "loc_permission", whereas ExtraData.ACCEPT_LOC_PERMISSION gives
         * "accept_loc_permission". The two strings differ even though they concern the same
         * permission.
         */
        LOC_PERMISSION("loc_permission"),

        //Deposit
        DEPOSIT_ADD_REQUEST("add_deposit_request"),
        /**
         * The deposit strings reorder words relative to the constant names: DEPOSIT_ADD_REQUEST
         * gives "add_deposit_request" and DEPOSIT_CANCEL gives "cancel_deposit". The value cannot
         * be derived from the name.
         */
        DEPOSIT_VIEW_REQUEST("view_deposit_request"),
        DEPOSIT_ADD("add_deposit"),
        DEPOSIT_CANCEL("cancel_deposit"),

        /**
         * The deposit dialog answers mostly give generic strings. DEPOSIT_DIALOG_YES and
         * DEPOSIT_DIALOG_NO match the plain YES and NO, and DEPOSIT_DIALOG_GOT_IT matches
         * Canvas.Cta.GOT_IT. Only the constant name ties them to the deposit dialogs.
         */
        DEPOSIT_DIALOG_GOT_IT("got_it"),
        DEPOSIT_DIALOG_ACCEPT_ONLINE_PAYMENTS("accept_online_payments"),
        DEPOSIT_DIALOG_NO_THANKS("no_thanks"),
        DEPOSIT_DIALOG_YES("yes"),
        DEPOSIT_DIALOG_NO("no"),
        DEPOSIT_DIALOG_YES_REMOVE_DEPOSIT_REQUEST("yes_remove_deposit_request"),
        DEPOSIT_DIALOG_NO_KEEP_PAYMENTS_ON("no_keep_payments_on"),
        DEPOSIT_DIALOG_CONFIRM_CONVERT_TO_INVOICE("yes_convert_to_invoice"),
        /**
         * This records "dont_show_this_dialog_again", which is not the same text as
         * Toggle.DONT_SHOW_AGAIN's "dont_show_again".
         */
        DEPOSIT_DIALOG_CONFIRM_CONVERT_TO_INVOICE_PERSIST("dont_show_this_dialog_again"),
        DEPOSIT_DIALOG_ADD_ON_INVOICE("add_on_invoice"),

        // appointments
        APPOINTMENTS("appointments"),
        TIME_TRACKING("time_tracking"),
        CREATE_TRACKED_TIME("create_tracked_time"),
        BILL_TRACKED_TIME("bill_tracked_time"),
        BILLED_INVOICE_LINK("billed_invoice_link"),
        /**
         * START_DATE, START_TIME, END_DATE and END_TIME are four separate strings, so a date and a
         * time for the same endpoint record as two values.
         */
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
        /**
         * QUANTITY, RATE and AMOUNT give single-word strings that also read naturally as column
         * names. Nothing in the text marks them as belonging to the invoice preview group.
         */
        RATE("rate"),
        AMOUNT("amount"),
        ADD_TO_INVOICE("add_to_invoice"),

        // try it out
        LAUNCH_FEATURE("launch_feature"),

        // client details
        NAME("name"),
        /**
         * PHONE gives "phone", the same text as TextField.PHONE, and NAME gives the generic
         * "name".
         */
        PHONE("phone"),
        LINK_DOCS("link_docs"),

        // create appointment
        CREATE_APPOINTMENT("create_appointment"),

        // appointment details
        APPOINTMENT_NEXT("next"),
        /**
         * The appointment navigation strings "next", "previous", "current" and "navigate" have no
         * appointment prefix. "next" and "navigate" already belong to other Button constants as
         * well.
         */
        APPOINTMENT_PREVIOUS("previous"),
        APPOINTMENT_CURRENT("current"),
        APPOINTMENT_NAVIGATE("navigate"),
        APPOINTMENT_REMOVE_CLIENT("remove_client"),
        APPOINTMENT_OPEN_CLIENT_CONTACT("open_client_contact"),
        APPOINTMENT_LOCATION("location"),
        /**
         * APPOINTMENT_BILL gives "bill_appointment", putting the verb first, unlike the constant
         * name.
         */
        APPOINTMENT_BILL("bill_appointment"),

        // month view calendar selected day details
        ADD_NUMBER("add_number"),
        ADD_EMAIL("add_email"),
        ADD_TO_CALENDAR("add_to_calendar"),
        CALENDAR_APP("calendar_app"),

        // canvas calls to action
        CTA("cta"),
        /**
         * CTA_2 gives "cta2", exactly the same as CANVAS_CTA_2 declared earlier.
         */
        CTA_2("cta2"),

        //invoice title,data,details page
        PRODUCT_CODE("product_code"),
        ITEM_NAME("item_name"),
        DESCRIPTION("description"),
        EXPAND_MORE_OPTIONS("expand_more_options"),
        WITHHOLDING_TAX("withholding_tax"),

        //parts,labor and nothing screen
        PARTS_LABOR("parts_labor"),
        /**
         * DAYS_HOURS, DAYS and HOURS give plain lowercase strings. NONE gives "none", which is
         * also FormsErrorType.NONE.
         */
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
        /**
         * The string "send_invoice_unopened_preview" differs in word order and wording from the
         * constant name. The constant above it gives "invoice_unopened_reminder", the same text as
         * Toggle.ENABLE_UNOPENED_INVOICE_REMINDER.
         */
        SEND_UNOPENED_INVOICE_REMINDER("send_invoice_unopened_preview"),

        // Share the app
        REFER_A_FRIEND("share_evmemex"),
        /**
         * REFER_A_FRIEND records a string that does not repeat its name, while
         * REFER_A_FRIEND_DRAWER records "refer_a_friend". The drawer variant is the one whose text
         * matches the shorter constant name.
         */
        REFER_A_FRIEND_DRAWER("refer_a_friend"),

        // Square Capital
        SQUARE_CAPITAL("square_capital"),
        /**
         * This gives "sign_in", identical to ACCOUNT_SIGN_IN.
         */
        ALREADY_HAVE_ACCOUNT("sign_in"),


        // ===========================================================
        // Post-Purchase Survey
        // ===========================================================
        // 1.
        BUSINESS_NAME("business_name"),
        /**
         * The numbered comments in this block group the survey constants by page. SUBINDUSTRY
         * gives "sub_industries", the same text as ExtraData.SUB_INDUSTRIES.
         */
        INDUSTRY("industry"),
        SUBINDUSTRY("sub_industries"),
        CONTINUE_LATER("continue_later"),

        // 2.
        NUM_OF_EMPLOYEES("employees"),
        /**
         * Button.YEARS_OF_BUSINESS gives "years_business", but ExtraData.YEARS_OF_BUSINESS gives
         * "year_business". Same-named constants in the two enums do not always share a string.
         */
        YEARS_OF_BUSINESS("years_business"),

        // 3.
        PRIORITY("what_matters_most_to_you"),
        
        // ===========================================================
        // Client Input Fields
        // ===========================================================
        ADD_FROM_CONTACTS("add_from_contacts"),
        /**
         * These client field strings follow the _field suffix used by BILLING_NAME_FIELD and the
         * other field constants near the top. ADD_FROM_CONTACTS is the one button among them.
         */
        CONTACT_NAME_FIELD("contact_name_field"),
        TAX_NUMBER_FIELD("tax_number_field"),
        SHIPPING_ADDRESS_FIELD("shipping_address_field"),

        // Generic Settings
        PAYMENT_TERMS("payment_terms"),
        /**
         * TURN_OFF_REMINDERS is a Button value. The reminder switches themselves live in Toggle,
         * for example PAYMENT_REMINDERS and ENABLE_PAYMENT_REMINDER.
         */
        TURN_OFF_REMINDERS("turn_off_reminders"),

        // Quicksale
        ENTER_EMAIL_ADDRESS("enter_email_address"),

        // Charge card
        ACCEPT_BANK_TRANSFER("accept_bank_transfer"),
        /**
         * ACCEPT_BANK_TRANSFER, declared just above, gives the same string as
         * Toggle.ACCEPT_BANK_TRANSFER. The FAQ and get-paid entries here record question phrasing
         * ("want_to_learn_more", "when_will_i_get_paid") instead of their names.
         */
        ACCEPT_BANK_TRANSFER_FAQ("want_to_learn_more"),
        ACCEPT_BANK_TRANSFER_GET_PAID_WHEN("when_will_i_get_paid"),
        /**
         * The three INFO_ strings equal Canvas.Identifier.CARD_INFO, BANK_TRANSFER_INFO and
         * PAYPAL_INFO. A recorded "info_icon_..." value may therefore come from either enum.
         */
        INFO_CARD_PAYMENT("info_icon_credit_card"),
        INFO_BANK_TRANSFER_PAYMENT("info_icon_bank_transfer"),
        INFO_PAYPAL_PAYMENT("info_icon_paypal"),


        //Statusbars
        ACTIVATE_BANK_TRANSFER("activate_bank_transfer"),
        CREATE_FIRST_INVOICE("create_first_invoice"),
        SKIP("skip"),
        /**
         * From ACCOUNT_PROFILE to the final YES, the constants run in alphabetical order by name.
         * The declaration order sets each ordinal and the order of Button.values(), but it has no
         * effect on trackingValue.
         */
        ACCOUNT_PROFILE("account_profile"),
        ACCOUNT_SET_PASSWORD("account_set_password"),
        ACCOUNT_VERIFICATION_CONTACT("account_verification_contact"),
        ACCOUNT_VERIFICATION_RESEND("account_verification_resend"),
        /**
         * ACTION gives "action", the same text as Canvas.Category.ACTION.
         */
        ACTION("action"),
        ACTIVATE_DEBIT_CARD("activate_debit_card"),
        ADDITIONAL_INFO("additional_info"),
        /**
         * This gives "add_an_account", which is the same text as ACCOUNT_ADD.
         */
        ADD_AN_ACCOUNT("add_an_account"),
        ADD_ATTACHMENTS("add_attachments"),
        ADD_CLIENT_WITH_EMAIL("add_client_with_email"),
        ADD_NEW_APPOINTMENT("add_new_appointment"),
        ADD_NEW_CLIENT("add_new_client"),
        ADD_NEW_ESTIMATE("add_new_estimate"),
        ADD_NEW_EXPENSE("add_new_expense"),
        ADD_NEW_INVOICE("add_new_invoice"),
        ADD_NEW_TRACKED_TIME("add_new_tracked_time"),
        ADD_PAYMENT_INSTRUCTION("add_payment_instruction"),
        ADD_PHONE("add_phone"),
        /**
         * The sign-up buttons give three separate strings: this one, GOOGLE_SIGN_UP_BUTTON and
         * SIGN_UP_BUTTON. LOGIN_APPLE, further down, uses a different login_ pattern.
         */
        APPLE_SIGN_UP_BUTTON("apple_sign_up_button"),
        /**
         * APPLY_OVERPAYMENT shares "apply_overpayment" with Toggle.APPLY_OVERPAYMENT. The enum
         * type is what separates the button from the switch.
         */
        APPLY_OVERPAYMENT("apply_overpayment"),
        APPLY_PAYMENT("apply_payment"),
        AUTO_INSTANT_PAYOUT_LEARN_MORE("auto_instant_payout_learn_more"),
        /**
         * The BANKING_ status strings (denied, pending review, awaiting docs, completed, set up)
         * line up one for one with the CCP_ status strings below. Each carries its own prefix, so
         * the two sets never collide.
         */
        BANKING_ACCOUNT_ID("banking_account_id"),
        BANKING_APPLICATION_DENIED("banking_application_denied"),
        BANKING_APPLICATION_PENDING_REVIEW("banking_application_pending_review"),
        BANKING_AWAITING_DOCS("banking_awaiting_docs"),
        BANKING_COMPLETED("banking_completed"),
        BANKING_SET_UP("banking_set_up"),
        BANKING_USER_ID("banking_user_id"),
        BANK_LINKING_CANVAS_LEARN_MORE("bank_linking_canvas_learn_more"),
        BANK_LINKING_CANVAS_LINK_NOW("bank_linking_canvas_link_now"),
        BANK_LINKING_NBA_CANVAS_LEARN_MORE("bank_linking_nba_canvas_learn_more"),
        BANK_LINKING_NBA_CANVAS_LINK_NOW("bank_linking_nba_canvas_link_now"),
        BANK_LINKING_NBA_CANVAS_NOT_NOW("bank_linking_nba_canvas_not_now"),
        BULK_MARK_AS_SENT("bulk_mark_as_sent"),
        BULK_MARK_AS_UNSENT("bulk_mark_as_unsent"),
        BUSINESS_ADDRESS("business_address"),
        CANCEL_SUBSCRIPTION("cancel_subscription"),
        CASHFLOW("cashflow"),
        CCP_APPLICATION_DENIED("ccp_application_denied"),
        CCP_APPLICATION_PENDING_REVIEW("ccp_application_pending_review"),
        CCP_AWAITING_DOCS("ccp_awaiting_docs"),
        CCP_BANNER_BANK_ACCOUNT_LINK("ccp_banner_bank_account_link"),
        CCP_CANVAS_APPLY_NOW("ccp_canvas_apply_now"),
        CCP_CANVAS_HOW_IT_WORKS("ccp_canvas_how_it_works"),
        CCP_CANVAS_PAYOUT_LIMIT_AND_PROCESSING_TIME("ccp_canvas_payout_limit_and_processing_time"),
        CCP_CANVAS_RESUME("ccp_canvas_resume"),
        CCP_CANVAS_STRIPE_MIGRATION_INFO_LINK("ccp_canvas_stripe_migration_info_link"),
        CCP_CANVAS_TOTAL_PENDING("ccp_canvas_total_pending"),
        CCP_CANVAS_TRANSACTION_FEES("ccp_canvas_transaction_fees"),
        CCP_COMPLETED("ccp_completed"),
        CCP_LINK_BANK("ccp_link_bank"),
        CCP_SET_UP("ccp_set_up"),
        CCP_VERIFY_MICRO_DEPOSIT("ccp_verify_micro_deposit"),
        CHANGE_EMAIL("change_email"),
        CHANGE_PLAN("change_plan"),
        CHAT("chat"),
        CHAT_ONLINE("chat_online"),
        CLIENT_ADDRESS("client_address"),
        CLIENT_BUSINESS_PHONE("client_business_phone"),
        CLIENT_EMAIL("client_email"),
        CLIENT_MOBILE("client_mobile"),
        CLIENT_NAME("client_name"),
        CLIENT_PAYMENT_OPTIONS("client_payment_options"),
        /**
         * COLOR gives "color", the same as ONBOARDING_COLOR.
         */
        COLOR("color"),
        COMPLETE_INSTANT_PAYOUT_ONBOARDING("complete_instant_payout_onboarding"),
        CONFIRM("confirm"),
        CONFIRM_CHANGE("confirm_change"),
        CONFIRM_DELETE("confirm_delete"),
        CONTACT_SUPPORT("contact_support"),
        CONTINUE("continue"),
        COPY("copy"),
        CREATE_JOB("create_job"),
        CRM_BANNER("crm_banner"),
        CTA_SUBMIT("cta_submit"),
        DEBIT_CARD_FAQ("debit_card_faq"),
        DEBIT_CARD_HELP("debit_card_help"),
        DEBIT_CARD_MONEY_TRANSACTION_LIMITS("debit_card_money_transaction_limits"),
        DEBIT_CARD_REPORT_STOLEN_LOST("debit_card_report_stolen_lost"),
        DISABLE_BANK_TRANSFER("disable_bank_transfer"),
        DISMISS_FOREVER("dismiss_forever"),
        DONT_UPDATE_CLIENT("dont_update_client"),
        DO_NOT_SELL_MY_INFO("do_not_sell_my_info"),
        DUE_DATE_EXPAND("due_date_expand"),
        EDIT_PAYMENT_INSTRUCTION("edit_payment_instruction"),
        EDIT_PHONE("edit_phone"),
        EMAIL_US("email_us"),
        EXPLORE_THE_APP("explore_the_app"),
        FAB_CREATE_NEW("fab_create_new"),
        /**
         * FAQS gives "faqs", which stays separate from FAQ's "faq"; the two differ by one letter.
         */
        FAQS("faqs"),
        FEATURE_AWARENESS_TELL_ME_MORE("feature_awareness_tell_me_more"),
        FEATURE_AWARENESS_TRY_IT_NOW("feature_awareness_try_it_now"),
        FLIP_SORT("flip_sort"),
        FPT_PROCESSING_FEE_SCHEDULE("fpt_processing_fee_schedule"),
        /**
         * GETGO_MONEY_, GG_MONEY_ and INFO_GG_MONEY_ are three different prefixes used in this
         * run. Matching by prefix needs all three. GETGO_MONEY_APPLICATION and GETGO_MONEY_UNLINK
         * also give the same strings as the Dialog.Identifier constants of the same names.
         */
        GETGO_MONEY_APPLICATION("getgo_money_application"),
        GETGO_MONEY_BANKING_APPLY_NOW("getgo_money_banking_apply_now"),
        GETGO_MONEY_BANKING_HOW_IT_WORKS("getgo_money_banking_how_it_works"),
        GETGO_MONEY_BANKING_RESUME("getgo_money_banking_resume"),
        GETGO_MONEY_COPY_ACCOUNT_DETAILS("getgo_money_copy_account_details"),
        GETGO_MONEY_COPY_ROUTING_DETAILS("getgo_money_copy_routing_details"),
        GETGO_MONEY_DETAILS_BANK_ACCOUNT_FOOTER("getgo_money_details_bank_account_footer"),
        GETGO_MONEY_DETAILS_CCP_CAC_FOOTER("getgo_money_details_ccp_cac_footer"),
        GETGO_MONEY_DETAILS_CCP_FOOTER("getgo_money_details_ccp_footer"),
        GETGO_MONEY_DETAILS_CCP_INFO("getgo_money_details_ccp_info"),
        GETGO_MONEY_INFO_BANK_TRANSFER("getgo_money_info_bank_transfer"),
        GETGO_MONEY_MANAGE_ACCOUNT("getgo_money_manage_account"),
        GETGO_MONEY_ONBOARDING_DIALOG_CANCEL("getgo_money_onboarding_dialog_cancel"),
        GETGO_MONEY_ONBOARDING_DIALOG_DISCARD("getgo_money_onboarding_dialog_discard"),
        GETGO_MONEY_ONBOARDING_DIALOG_NO("getgo_money_onboarding_dialog_no"),
        GETGO_MONEY_ONBOARDING_DIALOG_YES("getgo_money_onboarding_dialog_yes"),
        GETGO_MONEY_UNLINK("getgo_money_unlink"),
        GETGO_MONEY_UNLINK_DIALOG_CANCEL("getgo_money_unlink_dialog_cancel"),
        GETGO_MONEY_UNLINK_DIALOG_CONFIRM("getgo_money_unlink_dialog_confirm"),
        GETGO_MONEY_VIEW_STATEMENT("getgo_money_view_statement"),
        GET_INSTANT_PAYOUT("get_instant_payout"),
        GET_PAYMENT_OPTIONS_SETUP_EMAIL("get_payment_options_setup_email"),
        GET_SETUP_FOR_INVOICING("get_setup_for_invoicing"),
        GG_MONEY_BANNER_LEARN_MORE("gg_money_banner_learn_more"),
        GG_MONEY_INFO_TOTAL_PENDING("gg_money_info_total_pending"),
        GOOGLE_SIGN_UP_BUTTON("google_sign_up_button"),
        GO_BACK("go_back"),
        HIDE_REPORT("hide_report"),
        HIDE_SHIPPING_ADDRESS_FIELD("hide_shipping_address_field"),
        INFO_GG_MONEY_BANKING("info_gg_money_banking"),
        INFO_GG_MONEY_CARD_PAYMENT("info_gg_money_card_payment"),
        /**
         * INSTANT_PAYOUTS gives the plural "instant_payouts". ExtraData.INSTANT_PAYOUT and
         * KnownActionCard.INSTANT_PAYOUT both give the singular "instant_payout".
         */
        INSTANT_PAYOUTS("instant_payouts"),
        INSTANT_PAYOUT_GET_NOW("instant_payout_get_now"),
        INSTANT_WEBSITES("instant_websites"),
        INVOICE_EDIT_CONVERT_TO_INVOICE("invoice_edit_convert_to_invoice"),
        INVOICE_EDIT_RECEIPT("invoice_edit_receipt"),
        INVOICE_EDIT_TRANSACTION_HISTORY("invoice_edit_transaction_history"),
        JOBS("jobs"),
        KYC_UPDATE_INFO("kyc_update_info"),
        LEARN_MORE("learn_more"),
        LEARN_MORE_FEES("learn_more_fees"),
        /**
         * The LEGAL_ strings equal the TextField constants of the same names, except that
         * TextField has no LEGAL_BUSINESS_ADDRESS. REGISTERED_BUSINESS_ADDRESS below also matches
         * TextField.
         */
        LEGAL_BUSINESS_ADDRESS("legal_business_address"),
        LEGAL_BUSINESS_NAME("legal_business_name"),
        LEGAL_BUSINESS_PHONE("legal_business_phone"),
        LEGAL_BUSINESS_TYPE("legal_business_type"),
        LEGAL_PRIMARY_PLACE("legal_primary_place"),
        LOGIN_APPLE("login_apple"),
        LOGIN_BUTTON("login_button"),
        MANUAL_TRANSFER_ACCOUNT_ID("manual_transfer_account_id"),
        MANUAL_TRANSFER_BACK_BUTTON("manual_transfer_back_button"),
        MANUAL_TRANSFER_CONFIRM_BUTTON("manual_transfer_confirm_button"),
        MANUAL_TRANSFER_DISMISS_BUTTON("manual_transfer_dismiss_button"),
        /**
         * The manual transfer dialog buttons come in NEGATIVE and POSITIVE pairs for three
         * dialogs: auto payout, limit hit and link bank account. Dialog.Identifier names the
         * manual transfer dialogs separately, with strings that do not match these.
         */
        MANUAL_TRANSFER_ENABLE_AUTO_PAYOUT_DIALOG_NEGATIVE("manual_transfer_enable_auto_payout_dialog_negative"),
        MANUAL_TRANSFER_ENABLE_AUTO_PAYOUT_DIALOG_POSITIVE("manual_transfer_enable_auto_payout_dialog_positive"),
        MANUAL_TRANSFER_LIMIT_HIT_DIALOG_NEGATIVE("manual_transfer_limit_hit_dialog_negative"),
        MANUAL_TRANSFER_LIMIT_HIT_DIALOG_POSITIVE("manual_transfer_limit_hit_dialog_positive"),
        MANUAL_TRANSFER_LINK_BANK_ACCOUNT_DIALOG_NEGATIVE("manual_transfer_link_bank_account_dialog_negative"),
        MANUAL_TRANSFER_LINK_BANK_ACCOUNT_DIALOG_POSITIVE("manual_transfer_link_bank_account_dialog_positive"),
        MANUAL_TRANSFER_NEXT_BUTTON("manual_transfer_next_button"),
        MANUAL_TRANSFER_TRANSFER_BUTTON("manual_transfer_transfer_button"),
        MANUAL_TRANSFER_USER_ID("manual_transfer_user_id"),
        MARK_AS_SENT("mark_as_sent"),
        MARK_AS_UNSENT("mark_as_unsent"),
        MARK_DEPOSIT_AS_PAID("mark_deposit_as_paid"),
        MAYBE_LATER("maybe_later"),
        MFA_SECURE_ACCOUNT_ADD_NUMBER("mfa_secure_account_add_number"),
        MFA_SUBSCRIBER_SMS_VERIFY_GET_HELP("mfa_subscriber_sms_verify_get_help"),
        MFA_SUBSEQUENT_NUMBER_ADDED_DIALOG_GOT_IT("mfa_subsequent_number_added_dialog_got_it"),
        MICRO_DEPOSIT_NBA_CANVAS_NOT_NOW("micro_deposit_nba_canvas_not_now"),
        MICRO_DEPOSIT_NBA_CANVAS_VERIFY_NOW("micro_deposit_nba_canvas_verify_now"),
        MONEY_BANK_DETAILS("money_bank_details"),
        MONEY_CANCEL_REQUEST("money_cancel_request"),
        MONEY_LIMITS_MONEY_TRANSACTION_LIMITS("money_limits_money_transaction_limits"),
        MONEY_LINK_DIFFERENT_ACCOUNT("money_link_different_account"),
        MONEY_SUBMIT_REQUEST("money_submit_request"),
        MONEY_VERIFY_MICRO_DEPOSIT("money_verify_micro_deposit"),
        MORE_OPTIONS("more_options"),
        /**
         * NEXT and NO repeat strings already used: "next" by ONBOARDING_NEXT and APPOINTMENT_NEXT,
         * and "no" by DEPOSIT_DIALOG_NO.
         */
        NEXT("next"),
        NO("no"),
        NUMBER_OF_EMPLOYEES("number_of_employees"),
        /**
         * ON gives "on", the counterpart of OFF, which is declared much earlier among the schedule
         * constants.
         */
        ON("on"),
        ONBOARDING_PRIVACY_INLINE("onboarding_privacy_inline"),
        ONBOARDING_TOS_INLINE("onboarding_tos_inline"),
        OPEN_SOURCE_LICENSES("open_source_licenses"),
        PAYMENT_REMINDER_TOGGLE_FOR_EMAIL("payment_reminder_toggle_for_email"),
        PAYPAL_EC_LEARN_MORE_RESTRICTED("paypal_ec_learn_more_restricted"),
        PAYPAL_EC_LEARN_MORE_VERIFICATION("paypal_ec_learn_more_verification"),
        PAYPAL_EC_RESUME("paypal_ec_resume"),
        PAYPAL_EC_SET_UP("paypal_ec_set_up"),
        PHONE_SUPPORT("phone_support"),
        PREVIEW_RECEIPT("preview_receipt"),
        PRIMARY_ACTION("primary_action"),
        /**
         * PRIVACY_POLICY, like TERMS_OF_SERVICE below, repeats the string of its ACCOUNT_
         * counterpart.
         */
        PRIVACY_POLICY("privacy_policy"),
        QR_CODE_BOTTOM_SHEET_BUTTON_TAPPED("qr_code_bottom_sheet_button_tapped"),
        QR_CODE_EDUCATION_CONTINUE("qr_code_education_continue"),
        READY_TO_SEND("ready_to_send"),
        REGISTERED_BUSINESS_ADDRESS("registered_business_address"),
        REMOVE_EMAIL("remove_email"),
        REPORT_OVERDUE("report_overdue"),
        REPORT_UNPAID("report_unpaid"),
        REQUEST_REVIEWS("request_reviews"),
        REQUEST_REVIEW_CLIENT("request_review_client"),
        RESEND("resend"),
        RESEND_EMAIL("resend_email"),
        RESEND_SMS("resend_sms"),
        RESEND_VERIFICATION_EMAIL("resend_verification_email"),
        RESET_MFA("reset_mfa"),
        REVERSE_CHARGE("reverse_charge"),
        RTP_INELIGIBLE_BANK_LEARN_MORE("rtp_ineligible_bank_learn_more"),
        SAVE_EMAIL("save_email"),
        SECURITY_LEARN_MORE("security_learn_more"),
        SEE_CHANGES("see_changes"),
        SELECT_COUNTRY("select_country"),
        SELECT_UNPAID_INVOICE("select_unpaid_invoice"),
        SEND_EMAIL("send_email"),
        SEND_INVOICE("send_invoice"),
        SETUP_AUTO_INSTANT_PAYOUT("setup_auto_instant_payout"),
        SHOW_QR_CODE("show_qr_code"),
        SHOW_REPORT("show_report"),
        SHOW_SHIPPING_ADDRESS_FIELD("show_shipping_address_field"),
        SIGN_OUT("sign_out"),
        SIGN_UP_BUTTON("sign_up_button"),
        SORT_FILTER("sort_filter"),
        STRIPE_DECOMMISSION_REMINDER("stripe_decommission_reminder"),
        STRIPE_DECOMMISSION_SET_UP_CCP("stripe_decommission_set_up_ccp"),
        STRIPE_DECOMMISSION_STRIPE_DECOMMISSION_INFO("stripe_decommission_stripe_decommission_info"),
        SUBMIT("submit"),
        TAX_FOOTER_LINK("tax_footer_link"),
        TEMPLATE_RENDERING_ERROR("template_rendering_error"),
        TERMS_BUTTON("terms_button"),
        TERMS_LINK("terms_link"),
        TERMS_OF_SERVICE("terms_of_service"),
        TIPS("tips"),
        TRANSACTION_INFO_FPT_INFO("transaction_info_fpt_info"),
        TRANSACTION_INFO_VIEW_CLIENT("transaction_info_view_client"),
        TRANSACTION_INFO_VIEW_INVOICE("transaction_info_view_invoice"),
        TRY_EMAIL("try_email"),
        TRY_SMS("try_sms"),
        /**
         * The TURN_OFF_ constants come in GLOBALLY and THIS_ONE pairs for three payment methods,
         * which gives six distinct strings.
         */
        TURN_OFF_PAYPAL_GLOBALLY("turn_off_paypal_globally"),
        TURN_OFF_PAYPAL_THIS_ONE("turn_off_paypal_this_one"),
        TURN_OFF_STRIPE_ACH_GLOBALLY("turn_off_stripe_ach_globally"),
        TURN_OFF_STRIPE_ACH_THIS_ONE("turn_off_stripe_ach_this_one"),
        TURN_OFF_STRIPE_GLOBALLY("turn_off_stripe_globally"),
        TURN_OFF_STRIPE_THIS_ONE("turn_off_stripe_this_one"),
        UNDO("undo"),
        UPDATE_CLIENT("update_client"),
        WATERMARK("watermark"),
        /**
         * YES closes the enum with no trailing semicolon, which Kotlin allows because Button
         * declares no members after its constants. Its string "yes" also belongs to
         * DEPOSIT_DIALOG_YES.
         */
        YES("yes")
    }

    /**
     * Switch controls use the same lowercase string style as Button, and some values coincide with
     * it. ACCEPT_BANK_TRANSFER, APPLY_OVERPAYMENT and PAYMENT_REMINDERS all appear in both enums
     * with identical text, so only the type marks a value as a toggle.
     */
    enum class Toggle(val trackingValue: String) {
        /**
         * The string adds a d and an s ("enabled_payment_reminders") that the constant name lacks.
         * SEND_PAYMENT_REMINDER likewise shortens to "send_reminder".
         */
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
        /**
         * The ONBOARDING_ toggles drop their prefix in the strings, for example
         * ONBOARDING_QUANTITY_AND_RATE gives "quantity_rate".
         */
        ONBOARDING_HIDE_COMPANY_NAME("hide_company_name"),
        ONBOARDING_SHIPPING_DETAILS("shipping_details"),
        ONBOARDING_TAX_BREAKDOWN("tax_breakdown"),
        ONBOARDING_SIGNATURES("signatures"),
        ONBOARDING_QUANTITY_AND_RATE("quantity_rate"),
        TRACKED_TIME_START_STOP("start_stop"),
        BILLING_ADDRESS_FOR_SHIPPING("billing_address_for_shipping"),
        ACCEPT_BANK_TRANSFER("accept_bank_transfer"),
        ACCEPT_AUTO_TRANSFER("accept_auto_transfer"),
        ACCEPT_GG_BANK_TRANSFERS("accept_gg_bank_transfers"),
        ACCEPT_GG_CREDIT_CARDS("accept_gg_credit_cards"),
        APPLY_OVERPAYMENT("apply_overpayment"),
        AUTO_INSTANT_PAYOUT("auto_instant_payout"),
        /**
         * DONT_SHOW_AGAIN gives "dont_show_again", which is not the same text as
         * Button.DEPOSIT_DIALOG_CONFIRM_CONVERT_TO_INVOICE_PERSIST.
         */
        DONT_SHOW_AGAIN("dont_show_again"),
        GETGO_MONEY_BANKING("getgo_money_banking"),
        GETGO_MONEY_CCP("getgo_money_ccp"),
        MFA_ENABLED("mfa_enabled")
    }

    /**
     * Each string here is a name for a piece of extra data. The enum fixes only the names, not the
     * type or range of whatever value goes with them. Several names reuse strings from other
     * enums, for example REPORT_TYPE, FILTER, EMAIL and URL.
     */
    enum class ExtraData(val trackingValue: String) {
        SCREEN_NAME("screen_name"),
        IS_FOREGROUND("is_foreground"),
        /**
         * IS_OFFLINE gives "offline", while FormsErrorType.IS_OFFLINE gives "is_offline".
         * Same-named constants in the two enums do not share text.
         */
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
        /**
         * REPORT_TAB_VALUE gives the bare "value", and REPORT_DISMISS_SCREEN gives
         * "dismiss_screen". The report_ prefix in these names does not appear in the strings.
         */
        REPORT_TAB_VALUE("value"),
        REPORT_FILTER_DATE_INCREMENT("date_increment"),
        REPORT_FILTER_YEARS("years"),
        /**
         * The custom-range names come in start and end pairs for year, month and quarter. Each
         * half is recorded under its own string.
         */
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
        /**
         * TAB_PERCENTAGE and TAB_FIXED give "percentage" and "fixed". Button.TO_PERCENTAGE and
         * Button.TO_CURRENCY_AMOUNT describe the related keyboard switch with different text.
         */
        TAB_PERCENTAGE("percentage"),
        TAB_FIXED("fixed"),
        PREVIOUSLY_EXISTED("previously_existed"),
        /**
         * These survey names mirror the Button survey constants and match them in text. The
         * exception is YEARS_OF_BUSINESS, where this enum gives "year_business" and Button gives
         * "years_business".
         */
        BUSINESS_NAME("business_name"),
        INDUSTRY("industry"),
        SUB_INDUSTRIES("sub_industries"),
        NUM_OF_EMPLOYEES("employees"),
        YEARS_OF_BUSINESS("year_business"),
        PRIORITY("what_matters_most_to_you"),
        AUTO_INSTANT_PAYOUT_ENABLED("auto_instant_payout_enabled"),
        BANK_LINKING_CANVAS_ENTRY_POINT("bank_linking_canvas_entry_point"),
        CAROUSEL_POSITION("carousel_position"),
        CCP_MAX_SCROLL_PERCENTAGE("ccp_max_scroll_percentage"),
        DEFINE_INVOICE_PAYMENT_TERMS("define_invoice_payment_terms"),
        DESIGN_INVOICE("design_invoice"),
        DEVICE_DISPLAY_DENSITY("device_display_density"),
        DEVICE_DISPLAY_DENSITY_DEFAULT("device_display_density_default"),
        DEVICE_FONT_SIZE("device_font_size"),
        EMAIL("email"),
        ENTRY_POINT("entry_point"),
        ERROR_MESSAGE("error_message"),
        ERROR_TYPE("error_type"),
        FILE_ATTACHMENT_COUNT("file_attachment_count"),
        FILE_TYPE("file_type"),
        GETGO_MONEY_PAYMENT_PRODUCT("getgo_money_payment_product"),
        GETGO_MONEY_SOURCE_URL("getgo_money_source_url"),
        GETGO_MONEY_STATEMENT_PERIOD("getgo_money_statement_period"),
        HOW_TO_CREATE_INVOICE("how_to_create_invoice"),
        I2G_MONEY_PLAID_EXIT("i2g_money_plaid_exit"),
        I2G_MONEY_PLAID_VIEW_EVENT("i2g_money_plaid_view_event"),
        I2G_USER_ID("i2g_user_id"),
        INSTANT_PAYOUT("instant_payout"),
        INSTANT_TRANSFER_AMOUNT("instant_transfer_amount"),
        INVOICE_COUNT("invoice_count"),
        IS_ATTACHMENT("is_attachment"),
        IS_RTP_ELIGIBLE("is_rtp_eligible"),
        IS_STRIPE_USER("is_stripe_user"),
        /**
         * MAIN_ONLINE_PAYMENT_METHOD gives "main_opm", a short form that does not spell out the
         * constant name.
         */
        MAIN_ONLINE_PAYMENT_METHOD("main_opm"),
        MANUAL_TRANSFER_ALLOWED("manual_transfer_allowed"),
        MANUAL_TRANSFER_AMOUNT("manual_transfer_amount"),
        MANUAL_TRANSFER_AMOUNT_CONFIRMED("manual_transfer_amount_confirmed"),
        MANUAL_TRANSFER_ERROR_TYPE("manual_transfer_error_type"),
        NUMBER_OF_DOCUMENTS("number_of_documents"),
        /**
         * OTP_SOURCE gives "verify_mfa_source", so its string shares no word with its name.
         */
        OTP_SOURCE("verify_mfa_source"),
        PAYMENT_METHOD("payment_method"),
        PAYMENT_OPTIONS("payment_options"),
        /**
         * The three revenue names differ only in their final word. Each of the three payment kinds
         * has its own separate string.
         */
        PAYMENT_REVENUE_ACH("payment_revenue_ach"),
        PAYMENT_REVENUE_CC("payment_revenue_cc"),
        PAYMENT_REVENUE_PAYPAL("payment_revenue_paypal"),
        PERIODS_DOWNLOADABLE("periods_downloadable"),
        RESOURCE_HUB("resource_hub"),
        SCREEN_POSITION("screen_position"),
        STATEMENT_IDENTIFIER("statement_identifier"),
        STEP("step"),
        STRIPE_DECOMMISSION_DATE_SPECIFIED("stripe_decommission_date_specified"),
        STRIPE_DECOMMISSION_MESSAGING_LEVEL("stripe_decommission_messaging_level"),
        TRANSACTION_ID("transaction_id"),
        TRANSACTION_PROVIDER("transaction_provider"),
        TRANSACTION_TYPE("transaction_type"),
        VARIANT_KEY("variant_key"),
        YEARS_DOWNLOADABLE("years_downloadable")
    }

    /**
     * Radio option values are mostly numbers or ranges written as text. The years-in-business
     * buckets are "0-1", "1-3", "3-5" and "5+", so the endpoints 1 and 3 each appear in two
     * buckets. The strings alone do not decide which bucket an exact value of 1 or 3 belongs to.
     */
    enum class Radio(val trackingValue: String) {
        YEARS_IN_BUSINESS_ZERO_ONE("0-1"),
        YEARS_IN_BUSINESS_ONE_THREE("1-3"),
        YEARS_IN_BUSINESS_THREE_FIVE("3-5"),
        YEARS_IN_BUSINESS_FIVE_PLUS("5+"),
        /**
         * EMPLOYEES gives a group label, not a count. The counts that follow are single values
         * from "0" to "5", then ranges of five with no overlap; for example 8 falls only in
         * SIX_TO_TEN ("6-10") and 16 or more in SIXTEEN_PLUS.
         */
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
        /**
         * POST_PURCHASE_PRIORITY gives "what_matters_most_to_you", the same text as
         * Button.PRIORITY and ExtraData.PRIORITY. The four options below use their own strings,
         * and STAY_ORGANISED records the z spelling "stay_organized".
         */
        POST_PURCHASE_PRIORITY("what_matters_most_to_you"),
        POST_PURCHASE_PRIORITY_SAVE_TIME("save_time"),
        POST_PURCHASE_PRIORITY_STAY_ORGANISED("stay_organized"),
        POST_PURCHASE_PRIORITY_GET_PAID_FASTER("get_paid_faster"),
        POST_PURCHASE_PRIORITY_WIN_MORE_BUSINESS("win_more_business")
    }

    /**
     * Only the last two error types keep an error_ prefix in their strings; the first five drop
     * it. Matching on that prefix would therefore find just two of the seven.
     */
    enum class ErrorType(val trackingValue: String) {
        ERROR_ACCOUNT_EXIST("account_exists"),
        ERROR_EMAIL_INVALID("email_invalid"),
        ERROR_FIELD_LENGTH_EXCEEDED("field_length_exceeded"),
        ERROR_FIELD_LENGTH_UNDER_THRESHOLD("field_length_under_threshold"),
        ERROR_FIELD_NOT_POPULATED("field_not_populated"),
        ERROR_FULL_NAME_NOT_MEET_REQUIREMENTS("error_full_name_not_meet_requirements"),
        ERROR_PASSWORD_NOT_MEET_REQUIREMENTS("error_password_not_meet_requirements")
    }

    /**
     * Groups four enums so they are referred to as Canvas.Identifier, Canvas.Type, Canvas.Category
     * and Canvas.Cta. Canvas2Identifier, declared later, is a separate top-level enum and is not
     * part of this group.
     */
    object Canvas {
        /**
         * CARD_INFO, BANK_TRANSFER_INFO and PAYPAL_INFO give the same strings as
         * Button.INFO_CARD_PAYMENT and its two neighbours. CLIENT_FINANCING_WORKING records
         * "client_financing_how_it_works", which is not derived from its name.
         */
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
            PAYPAL_INFO("info_icon_paypal"),
            /**
             * The five email verification identifiers differ only in their leading prefix, and
             * each ends in _email_verification.
             */
            BANKING_EMAIL_VERIFICATION("banking_email_verification"),
            CCP_EMAIL_VERIFICATION("ccp_email_verification"),
            PAYPAL_EMAIL_VERIFICATION("paypal_email_verification"),
            STRIPE_ACH_EMAIL_VERIFICATION("stripe_ach_email_verification"),
            STRIPE_EMAIL_VERIFICATION("stripe_email_verification")
        }

        enum class Type(val trackingValue: String) {
            PAYMENTS("payments"),
            SUNSET("sunset"),
            DOCUMENTS("documents")
        }

        enum class Category(val trackingValue: String) {
            ACTION("action")
        }

        /**
         * LINK_BANK_ACCOUNT, OPEN_HELP_CENTER, SIGN_IN, LEARN_MORE and RESEND_VERIFICATION_EMAIL
         * give the same strings as Button constants, and GOT_IT matches
         * Button.DEPOSIT_DIALOG_GOT_IT. Only the enum type separates a canvas call to action from
         * a button tap.
         */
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
            VIEW_INFORMATION("view_information"),
            RESEND_VERIFICATION_EMAIL("resend_verification_email")
        }
    }


    /**
     * Sign-in and sign-up each have started, completed and failed values. SIGN_UP_SUCCESS adds a
     * fourth sign-up string, "sign_up_success", that is separate from SIGN_UP_COMPLETED.
     */
    enum class CustomActions(val trackingValue: String) {
        SIGN_IN_STARTED("sign_in_started"),
        SIGN_IN_COMPLETED("sign_in_completed"),
        SIGN_IN_FAILED("sign_in_failed"),

        SIGN_UP_STARTED("sign_up_started"),
        SIGN_UP_COMPLETED("sign_up_completed"),
        SIGN_UP_FAILED("sign_up_failed"),

        SIGNED_OUT("signed_out"),


        /**
         * DEMO_CREATED and DEMO_FAILED give the bare "created" and "failed", so only the constant
         * name carries the demo context.
         */
        DEMO_CREATED("created"),
        DEMO_FAILED("failed"),
        SIGN_UP_SUCCESS("sign_up_success")
    }

    /**
     * Holds a single enum, referred to as Dialog.Identifier. It stays separate from
     * Canvas.Identifier and Banner.Identifier despite the shared simple name.
     */
    object Dialog {
        /**
         * SEND_RECEIPT gives the same "send_receipt" as Button.SEND_RECEIPT. The blank-line groups
         * here follow the same loose sections as Button, while the run from ACCOUNT_PROHIBITED
         * onward is alphabetical.
         */
        enum class Identifier(val trackingValue: String) {
            SEND_RECEIPT("send_receipt"),

            EXPORT_TAX_YEAR_SELECTOR("export_tax_year_selector"),

            // deposit
            DEPOSIT_RESEND("resend_deposit_request"),
            /**
             * The deposit dialog strings reorder words relative to their names.
             * DEPOSIT_REQUEST_CANCELLED gives "cancel_deposit_request" and DEPOSIT_RESEND gives
             * "resend_deposit_request".
             */
            DEPOSIT_UPDATE_REQUEST("update_deposit_request"),
            DEPOSIT_REQUEST_CANCELLED("cancel_deposit_request"),
            DEPOSIT_ENABLE_PAYMENTS("deposit_enable_payments"),
            DEPOSIT_ENABLE_PAYMENTS_AGAIN("deposit_enable_payments_again"),
            DEPOSIT_CONFIRM_CONVERT_TO_INVOICE("confirm_convert_to_invoice"),
            DEPOSIT_ESTIMATE_DISABLED("deposit_estimate_disabled"),
            SAVE_ERROR_CLIENT("save_error_client"), // client save error

            EXPORT_REPORT_OPTIONS("export_report_options"),
            /**
             * EXPORT_REPORT_PDF_LIMIT gives "pdf_export_limit_exceeded", so searching by the
             * recorded text will not find this constant name.
             */
            EXPORT_REPORT_PDF_LIMIT("pdf_export_limit_exceeded"),
            ITEM_SAVE_DISCARD("item_save_discard"), // discard items to not save
            DELETE_CONFIRMATION("delete_confirmation"),
            REMINDERS_NEEDS_EMAIL("reminders_needs_email"),
            UPDATE_CLIENT_DATA("update_client_data"), // for updating client info from app Client Data
            ACCOUNT_PROHIBITED("account_prohibited"),
            ATTACHMENT_ERROR("attachment_error"),
            BANK_TRANSFER_ADD_CLIENT("bank_transfer_add_client"),
            BANK_TRANSFER_MATCH_FAILED("bank_transfer_match_failed"),
            ENFORCE_MFA_ERROR("enforce_mfa_error"),
            ENFORCE_MFA_SECURE_ACCOUNT_TOOLTIP("enforce_mfa_secure_account_tooltip"),
            ENFORCE_MFA_VERIFY_NUMBER_GET_HELP("enforce_mfa_verify_number_get_help"),
            ESTIMATE_DEPOSIT_DIALOG("estimate_deposit_dialog"),
            FORM_1099K_DOWNLOAD_ERROR("form_1099k_download_error"),
            GETGO_MONEY_APPLICATION("getgo_money_application"),
            GETGO_MONEY_CARD_PAYMENT_APPLICATION("getgo_money_card_payment_application"),
            GETGO_MONEY_UNLINK("getgo_money_unlink"),
            I2G_MONEY_PROHIBITED_PROFILE("i2g_money_prohibited_profile"),
            INDUSTRY_CODE_SUBMIT_ERROR("industry_code_submit_error"),
            LEGAL_BUSINESS_DETAILS_MISSING("legal_business_details_missing"),
            LEGAL_INFO_CONTACT_SUPPORT("legal_info_contact_support"),
            LEGAL_INFO_SUBMIT_KYC_TO_EDIT("legal_info_submit_kyc_to_edit"),
            MANUAL_TRANSFER_DIALOG_AUTO_PAYOUT_TOGGLE("manual_transfer_dialog_auto_payout_toggle"),
            /**
             * The manual transfer dialogs cover daily and monthly limits as separate identifiers.
             * Button records the answers to a limit dialog through the
             * MANUAL_TRANSFER_LIMIT_HIT_DIALOG_ pair.
             */
            MANUAL_TRANSFER_DIALOG_DAILY_LIMIT_BREACHED("manual_transfer_dialog_daily_limit_breached"),
            MANUAL_TRANSFER_DIALOG_LINK_BANK_NOW("manual_transfer_dialog_link_bank_now"),
            MANUAL_TRANSFER_DIALOG_MONTHLY_LIMIT_BREACHED("manual_transfer_dialog_monthly_limit_breached"),
            MICRO_DEPOSIT_VERIFY("micro_deposit_verify"),
            NO_BANK_LINKED("no_bank_linked"),
            NO_EMAIL_ADDRESS("no_email_address"),
            QR_CODE_BOTTOM_SHEET("qr_code_bottom_sheet"),
            RTP_INELIGIBLE_BANK("rtp_ineligible_bank"),
            SAVING_PAYMENT_INSTRUCTION_FOR_FUTURE("saving_payment_instruction_for_future"),
            SUBSEQUENT_ATTEMPT_TO_ADD_NUMBER("subsequent_attempt_to_add_number"),
            TOGGLE_PAYMENT_METHOD("toggle_payment_method"),
            UPDATE_PHONE_NUMBER("update_phone_number")
        }
    }

    // Tab actions
    enum class Tab(val trackingValue: String) {
        /**
         * The report tabs give "by_month" and "by_quarter", and the client profile tabs give the
         * bare "activity" and "details".
         */
        REPORT_BY_MONTH("by_month"),
        REPORT_BY_QUARTER("by_quarter"),
        CLIENT_PROFILE_ACTIVITY("activity"),
        CLIENT_PROFILE_DETAILS("details"),
        I2G_MONEY_BANK_TRANSFER("i2g_money_bank_transfer"),
        I2G_MONEY_CARD_PAYMENT("i2g_money_card_payment"),
        /**
         * Each template tab string is template_ followed by the part name, so TEMPLATE_TEMPLATE
         * gives "template_template".
         */
        TEMPLATE_BANNER("template_banner"),
        TEMPLATE_COLOR("template_color"),
        TEMPLATE_FOOTER("template_footer"),
        TEMPLATE_GENERAL("template_general"),
        TEMPLATE_HEADER("template_header"),
        TEMPLATE_LOGO("template_logo"),
        TEMPLATE_TABLE("template_table"),
        TEMPLATE_TEMPLATE("template_template"),
        TEMPLATE_WATERMARK("template_watermark")
    }

    // network CustomFields
    enum class NetworkError(val trackingValue: String) {
        /**
         * URL gives "url", the same text as ExtraData.URL and TextField.URL.
         */
        URL("url"),
        HTTP_CODE("http_code"),
        HTTP_MESSAGE("http_message"),
        CORRELATION_ID("correlation_id"),
        DESCRIPTION("description"),
        /**
         * The trailing comma after INTERNAL_CODE is legal in Kotlin and adds no constant.
         */
        INTERNAL_CODE("internal_code"),
    }

    /**
     * Inside InputIdentifier, the simple name List refers to this enum rather than
     * kotlin.collections.List. Code placed in this object that wants the collection type must
     * write its fully qualified name.
     */
    enum class List(val trackingValue: String) {
        POSITION_IN_LIST("list_position")
    }

    enum class Surveys(val trackingValue: String) {
        POST_PURCHASE("post_purchase")
    }

    /**
     * DISABLE and ENABLE give plain verbs, with nothing in the text that links them to a
     * particular feature.
     */
    enum class Action(val trackingValue: String) {
        DISABLE("disable"),
        ENABLE("enable")
    }

    enum class ActivateDebitCardBanner(val trackingValue: String) {
        ACTIVATE_DEBIT_CARD("activate_debit_card")
    }

    enum class AlertBanner(val trackingValue: String)

    /**
     * These two identifiers are not part of Canvas.Identifier. Reading Canvas.Identifier.values()
     * does not include them.
     */
    enum class Canvas2Identifier(val trackingValue: String) {
        I2G_CCP_CAC_FEATURE_AWARENESS("i2g_ccp_cac_feature_awareness"),
        QR_CODE_FEATURE_AWARENESS("qr_code_feature_awareness")
    }

    enum class Carousel(val trackingValue: String) {
        BANKING_CHANGES("banking_changes"),
        ELEVATE_YOUR_BUSINESS("elevate_your_business")
    }

    /**
     * NONE gives "none", identical to Button.NONE.
     */
    enum class FormsErrorType(val trackingValue: String) {
        API_CALL("api_call"),
        FORM_UNAVAILABLE("form_unavailable"),
        IS_OFFLINE("is_offline"),
        NONE("none")
    }

    /**
     * IA_NAVIGATION gives "ia_navigation", the same text as VariantKey.IA_NAVIGATION.
     */
    enum class GuidedTour(val trackingValue: String) {
        GET_STARTED_WITH_INVOICING("get_started_with_invoicing"),
        IA_NAVIGATION("ia_navigation")
    }

    enum class I2gMoneyBanner(val trackingValue: String) {
        PAYMENT_ACTIVITY("payment_activity")
    }

    enum class I2gMoneyTransferLimitHitBanner(val trackingValue: String) {
        TRANSFER_LIMIT_HIT("transfer_limit_hit")
    }

    /**
     * INSTANT_PAYOUT gives "instant_payout", shared with ExtraData.INSTANT_PAYOUT.
     */
    enum class KnownActionCard(val trackingValue: String) {
        ABANDONED_INVOICE_CARD("abandoned_invoice_card"),
        INSTANT_PAYOUT("instant_payout"),
        SETUP_ONLINE_PAYMENTS_EMAIL("setup_online_payments_email")
    }

    enum class Link(val trackingValue: String) {
        READ_PRIVACY_POLICY_ONBOARDING("read_privacy_policy_onboarding"),
        READ_TERMS_OF_SERVICE_ONBOARDING("read_terms_of_service_onboarding")
    }

    enum class LinkBankCard(val trackingValue: String) {
        LINK_BANK_CARD("link_bank_card")
    }

    enum class Modal(val trackingValue: String) {
        METADATA("metadata")
    }

    /**
     * The four method strings are short lowercase tokens. None of them carries a prefix.
     */
    enum class OnlinePaymentMethod(val trackingValue: String) {
        ACH("ach"),
        I2G("i2g"),
        PAYPAL("paypal"),
        STRIPE("stripe")
    }

    enum class ScrollDirection(val trackingValue: String) {
        DOWN("down"),
        UP("up")
    }

    /**
     * Every TextField string except DOING_BUSINESS_AS also appears in Button or ExtraData with the
     * same text, for example EMAIL and URL.
     */
    enum class TextField(val trackingValue: String) {
        BUSINESS_PHONE("business_phone"),
        DOING_BUSINESS_AS("doing_business_as"),
        EMAIL("email"),
        LEGAL_BUSINESS_NAME("legal_business_name"),
        LEGAL_BUSINESS_TYPE("legal_business_type"),
        LEGAL_PRIMARY_PLACE("legal_primary_place"),
        PHONE("phone"),
        REGISTERED_BUSINESS_ADDRESS("registered_business_address"),
        URL("url")
    }

    enum class UnmatchedTransaction(val trackingValue: String) {
        ID("id")
    }

    enum class UserInteractionSideEffect(val trackingValue: String) {
        I2G_CAC_ERROR("i2g_cac_error"),
        QR_CODE_ERROR("qr_code_error")
    }

    /**
     * DEFAULT_VARIANT_KEY gives "default". The name for this value is ExtraData.VARIANT_KEY,
     * "variant_key".
     */
    enum class VariantKey(val trackingValue: String) {
        DEFAULT_VARIANT_KEY("default"),
        IA_NAVIGATION("ia_navigation")
    }

    object Banner {
        /**
         * Banner.Identifier.MATCH_PAYMENT and Banner.Type.MATCH_PAYMENT give the same
         * "match_payment", so one string serves both as identifier and as type.
         */
        enum class Identifier(val trackingValue: String) {
            BANKING_DISABLED("banking_disabled"),
            CARD_PAYMENT_INCOMPLETE_SETUP("card_payment_incomplete_setup"),
            MATCH_PAYMENT("match_payment")
        }
        enum class Type(val trackingValue: String) {
            MATCH_PAYMENT("match_payment")
        }
    }
}
