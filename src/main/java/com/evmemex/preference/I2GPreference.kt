/*
 * Defines the typed keys that name each stored preference. Each object is a singleton that binds a
 * storage key string, the Java class used for the stored value, and a function that builds the
 * value to use when nothing is stored. Every key implements PreferenceKey through the three
 * overridden properties. The nested data classes give the JSON shape for the non-primitive values.
 * Their @SerializedName strings, like the key strings, must keep matching data that is already
 * saved.
 */
package com.evmemex.preference

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentFiltering
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.HomeMetrics
import com.evmemex.datastore.model.PreferenceKey
import com.evmemex.datastore.model.ReportsDashboard
import com.evmemex.datastore.model.Time
import com.evmemex.home.insights.feature.data.RevealState
import com.evmemex.network.response.HelpCenterResponse
import com.evmemex.network.response.ReferAFriendResponse
import com.evmemex.network.response.SearchResponse
import com.evmemex.spotlight.SeenSpotlight
import com.evmemex.tooltip.SeenTooltip
import com.evmemex.trackedtime.TimeBillToInvoice
import java.util.Calendar

/**
 * Note:
 * - DO NOT change key
 */
sealed class I2GPreference<T>(
    override val key: String,
    override val type: Class<T>,
    override val defaultProvider: () -> T,
) : PreferenceKey<T> {

    // region Sorting, banners and cached content
    object INVOICE_SORTING_UNPAID : I2GPreference<DocumentSorting>(
        key = "invoice_sorting_unpaid",
        type = DocumentSorting::class.java,
        defaultProvider = InvoiceSortingUnpaidDefault,
    )

    /**
     * Paid and unpaid invoice sorting are separate entries under separate keys, so changing one
     * tab's order leaves the other tab as it was. Both use DocumentSorting, so a value written
     * under one key can be read with the same class under the other.
     */
    object INVOICE_SORTING_PAID : I2GPreference<DocumentSorting>(
        key = "invoice_sorting_paid",
        type = DocumentSorting::class.java,
        defaultProvider = InvoiceSortingPaidDefault,
    )

    /**
     * ESTIMATE_SORTING and the PENDING and DONE keys below are three independent entries of the
     * same type. Reading one never falls back to another; each uses its own default provider.
     */
    object ESTIMATE_SORTING : I2GPreference<DocumentSorting>(
        key = "estimate_sorting",
        type = DocumentSorting::class.java,
        defaultProvider = EstimateSortingDefault,
    )

    object ESTIMATE_SORTING_PENDING : I2GPreference<DocumentSorting>(
        key = "estimate_sorting_pending",
        type = DocumentSorting::class.java,
        defaultProvider = EstimateSortingPendingDefault,
    )

    object ESTIMATE_SORTING_DONE : I2GPreference<DocumentSorting>(
        key = "estimate_sorting_done",
        type = DocumentSorting::class.java,
        defaultProvider = EstimateSortingDoneDefault,
    )

    object CREDIT_MEMO_SORTING : I2GPreference<DocumentSorting>(
        key = "credit_memo_sorting",
        type = DocumentSorting::class.java,
        defaultProvider = CreditMemoSortingDefault,
    )

    object PURCHASE_ORDER_SORTING : I2GPreference<DocumentSorting>(
        key = "purchase_order_sorting",
        type = DocumentSorting::class.java,
        defaultProvider = PurchaseOrderSortingDefault,
    )

    /**
     * Expense, client and tracked-time sorting each use their own model's Sorting class instead of
     * DocumentSorting. Changing the type argument here changes the class that stored JSON is read
     * into, so existing saved values must still fit the new class.
     */
    object EXPENSE_SORTING : I2GPreference<Expense.Sorting>(
        key = "expense_sorting",
        type = Expense.Sorting::class.java,
        defaultProvider = ExpenseSortingDefault,
    )

    object CLIENT_SORTING : I2GPreference<Client.Sorting> (
        key = "client_sorting",
        type = Client.Sorting::class.java,
        defaultProvider = ClientSortingDefault
    )

    /**
     * The stored key is "help_center_v2", not the object's name. Reads and writes use only the
     * string, so renaming the object keeps the cached response, but changing the string would drop
     * it.
     */
    object HELP_CENTER : I2GPreference<HelpCenterResponse>(
        key = "help_center_v2",
        type = HelpCenterResponse::class.java,
        defaultProvider = HelpCenterDefault
    )

    object TRACKED_TIME_SORTING_UNBILLED : I2GPreference<Time.Sorting>(
        key = "tracked_time_sorting_unbilled",
        type = Time.Sorting::class.java,
        defaultProvider = TrackedTimeSortingUnbilledDefault
    )

    object TRACKED_TIME_SORTING_BILLED : I2GPreference<Time.Sorting>(
        key = "tracked_time_sorting_billed",
        type = Time.Sorting::class.java,
        defaultProvider = TrackedTimeSortingBilledDefault
    )

    /**
     * Each list screen has its own dismissed flag under a separate key. Dismissing the banner on
     * one screen does not affect the flags for the other screens listed below.
     */
    object INVOICE_LIST_MULTI_CURRENCY_BANNER_DISMISSED : I2GPreference<Boolean>(
        key = "invoice_list_multi_currency_banner_dismissed",
        type = Boolean::class.java,
        defaultProvider = InvoiceListMultiCurrencyBannerDismissedDefault
    )

    object ESTIMATE_LIST_MULTI_CURRENCY_BANNER_DISMISSED : I2GPreference<Boolean>(
        key = "estimate_list_multi_currency_banner_dismissed",
        type = Boolean::class.java,
        defaultProvider = EstimateListMultiCurrencyBannerDismissedDefault
    )

    object CREDIT_MEMO_LIST_MULTI_CURRENCY_BANNER_DISMISSED : I2GPreference<Boolean>(
        key = "credit_memo_list_multi_currency_banner_dismissed",
        type = Boolean::class.java,
        defaultProvider = CreditMemoListMultiCurrencyBannerDismissedDefault
    )

    object PURCHASE_ORDER_LIST_MULTI_CURRENCY_BANNER_DISMISSED : I2GPreference<Boolean>(
        key = "purchase_order_list_multi_currency_banner_dismissed",
        type = Boolean::class.java,
        defaultProvider = PurchaseOrderListMultiCurrencyBannerDismissedDefault
    )

    object REPORTS_DASHBOARD_MULTI_CURRENCY_BANNER_DISMISSED : I2GPreference<Boolean>(
        key = "reports_dashboard_multi_currency_banner_dismissed",
        type = Boolean::class.java,
        defaultProvider = ReportsDashboardMultiCurrencyBannerDismissedDefault
    )

    object EXPENSE_MULTI_CURRENCY_BANNER_DISMISSED : I2GPreference<Boolean>(
        key = "expense_multi_currency_banner_dismissed",
        type = Boolean::class.java,
        defaultProvider = ExpenseMultiCurrencyBannerDismissedDefault
    )

    object CLIENT_LIST_MULTI_CURRENCY_BANNER_DISMISSED : I2GPreference<Boolean>(
        key = "client_list_multi_currency_banner_dismissed",
        type = Boolean::class.java,
        defaultProvider = ClientListMultiCurrencyBannerDismissedDefault
    )

    /**
     * Stores a whole ReportsDashboard model under one key. Any field added to or removed from that
     * model changes which parts of previously saved JSON can be read back.
     */
    object REPORTS_DASHBOARD_CONTENT : I2GPreference<ReportsDashboard>(
        key = "reports_dashboard_content",
        type = ReportsDashboard::class.java,
        defaultProvider = ReportsDashboardContentDefault
    )

    object HOME_METRICS_CONTENT : I2GPreference<HomeMetrics>(
        key = "home_metrics_content",
        type = HomeMetrics::class.java,
        defaultProvider = HomeMetricsContentDefault
    )
//endregion

    // region Sorting migration
    object INVOICE_SORTING_UNPAID_MIGRATED : I2GPreference<Boolean>(
        key = "invoice_sorting_unpaid_migrated",
        type = Boolean::class.java,
        defaultProvider = InvoiceSortingUnpaidMigratedDefault,
    )

    /**
     * The migration flags are Booleans kept apart from the sorting values themselves. Each flag
     * has its own key and its own default provider.
     */
    object INVOICE_SORTING_PAID_MIGRATED : I2GPreference<Boolean>(
        key = "invoice_sorting_paid_migrated",
        type = Boolean::class.java,
        defaultProvider = InvoiceSortingPaidMigratedDefault,
    )

    object ESTIMATE_SORTING_MIGRATED : I2GPreference<Boolean>(
        key = "estimate_sorting_migrated",
        type = Boolean::class.java,
        defaultProvider = EstimateSortingMigratedDefault,
    )

    /**
     * This flag is separate from ESTIMATE_SORTING_MIGRATED. It is a distinct entry even though
     * both names refer to estimate sorting.
     */
    object ESTIMATE_SPLIT_SORTING_MIGRATED : I2GPreference<Boolean>(
        key = "estimate_split_sorting_migrated",
        type = Boolean::class.java,
        defaultProvider = EstimateSplitSortingMigratedDefault,
    )

    object CREDIT_MEMO_SORTING_MIGRATED : I2GPreference<Boolean>(
        key = "credit_memo_sorting_migrated",
        type = Boolean::class.java,
        defaultProvider = CreditMemoSortingMigratedDefault,
    )

    object PURCHASE_ORDER_SORTING_MIGRATED : I2GPreference<Boolean>(
        key = "purchase_order_sorting_migrated",
        type = Boolean::class.java,
        defaultProvider = PurchaseOrderSortingMigratedDefault,
    )

    object EXPENSE_SORTING_MIGRATED : I2GPreference<Boolean>(
        key = "expense_sorting_migrated",
        type = Boolean::class.java,
        defaultProvider = ExpenseSortingMigratedDefault,
    )

    //endregion

    // region Miscellaneous
    object RECENT_DOCUMENTS : I2GPreference<SearchResponse>(
        key = "recent_documents",
        type = SearchResponse::class.java,
        defaultProvider = RecentDocumentsDefault
    )

    /**
     * Holds the document filter chosen on the client profile as a single DocumentFiltering value.
     * It is not stored per client.
     */
    object CLIENT_PROFILE_DOCUMENT_FILTER : I2GPreference<DocumentFiltering>(
        key = "client_profile_document_filter",
        type = DocumentFiltering::class.java,
        defaultProvider = ClientProfileDocumentFilterDefault,
    )

    /**
     * The value type is java.util.Calendar, so whatever stores it has to turn a Calendar into a
     * stored form and back.
     */
    object TODAY_PAGE_LAST_VISIT : I2GPreference<Calendar>(
        key = "today_page_last_visit",
        type = Calendar::class.java,
        defaultProvider = TodayPageLastVisitDefault
    )

    object PROACTIVE_LOCATION_PERMISSION_DISMISSED : I2GPreference<Boolean>(
        key = "proactive_location_permission_dismissed",
        type = Boolean::class.java,
        defaultProvider = ProactiveLocationPermissionDismissedDefault,
    )

    data class DepositStateCache(
        @SerializedName("requestType")
        val requestType: Document.Content.Deposit.Type = Document.Content.Deposit.Type.PERCENTAGE,
        @SerializedName("amount")
        val amount: Long = 0L,
        @SerializedName("percentage")
        val percentage: Double = 50.0,
        val toggleState: Boolean = false,
    )

    /**
     * Invoice and estimate deposits use the same DepositStateCache shape but separate keys. A
     * deposit saved while editing an invoice does not appear as the estimate's last deposit.
     */
    object INVOICE_LAST_DEPOSIT_ADDED : I2GPreference<DepositStateCache>(
        key = "invoice_last_deposit_added",
        type = DepositStateCache::class.java,
        defaultProvider = InvoiceLastDepositAddedDefault,
    )

    object ESTIMATE_LAST_DEPOSIT_ADDED : I2GPreference<DepositStateCache>(
        key = "estimate_last_deposit_added",
        type = DepositStateCache::class.java,
        defaultProvider = EstimateLastDepositAddedDefault,
    )

    object ESTIMATE_CONVERSION_APPROVAL : I2GPreference<Boolean>(
        key = "estimate_conversion_approval",
        type = Boolean::class.java,
        defaultProvider = EstimateConversionApprovalDefault,
    )

    object DONT_SHOW_PAYMENT_OVERVIEW : I2GPreference<Boolean>(
        key = "dont_show_payment_overview",
        type = Boolean::class.java,
        defaultProvider = DontShowPaymentOverviewDefault
    )

    /**
     * The JSON names bill_type and per_hour_rate differ from the Kotlin names. The property names
     * can change freely, but editing the annotation strings would stop saved values from loading
     * into billType and perHourRate. With no stored data, both checkboxes start checked, billing
     * is PER_HOUR and the rate is 0.
     */
    data class TimeBillToCache(
        @SerializedName("dateTimeChecked")
        val dateTimeChecked: Boolean = true,
        @SerializedName("notesChecked")
        val notesChecked: Boolean = true,
        @SerializedName("bill_type")
        val billType: TimeBillToInvoice.BillType = TimeBillToInvoice.BillType.PER_HOUR,
        @SerializedName("per_hour_rate")
        val perHourRate: Long = 0L,
    )

    /**
     * The stored key is "tracked_time_bill_to_invoice" and does not follow the object name. Only
     * the string matters for finding saved data.
     */
    object TIME_BILL_TO_CACHE : I2GPreference<TimeBillToCache>(
        key = "tracked_time_bill_to_invoice",
        type = TimeBillToCache::class.java,
        defaultProvider = TimeBillToCacheDefault
    )

    /**
     * Caches the whole ReferAFriendResponse under a key that differs from the object name.
     */
    object REFER_FRIEND_CACHE : I2GPreference<ReferAFriendResponse>(
        key = "refer_a_friend_response",
        type = ReferAFriendResponse::class.java,
        defaultProvider = ReferFriendCacheDefault
    )

    object SHOULD_DISPLAY_STRIPE_ONBOARDING_COMPLETE : I2GPreference<Boolean>(
        key = "stripe_display_onboarding_completed",
        type = Boolean::class.java,
        defaultProvider = ShouldDisplayStripeOnboardingCompleteDefault
    )

    /**
     * Passes the arguments by position, so their order must stay key, type, defaultProvider, as in
     * the sealed constructor.
     */
    object SEEN_TOOLTIP : I2GPreference<SeenTooltip>(
        "seen_tooltip",
        SeenTooltip::class.java,
        SeenTooltipDefault
    )

    /**
     * The default comes from a constructor reference. Each call builds a new SeenSpotlight, so
     * SeenSpotlight needs a constructor that can be called with no arguments.
     */
    object SEEN_SPOTLIGHT : I2GPreference<SeenSpotlight>(
        key = "seen_spotlight",
        type = SeenSpotlight::class.java,
        defaultProvider = ::SeenSpotlight
    )

    object IA_NAV_ONBOARDING_BANNER_DISMISSED : I2GPreference<Boolean>(
        key = "ia_nav_onboarding_banner_dismissed",
        type = Boolean::class.java,
        defaultProvider = IaNavOnboardingBannerDismissedDefault,
    )

    /**
     * This object uses a different naming style from its neighbours, but only the key
     * "reveal_insights" ties it to stored data.
     */
    object InsightRevealPreference: I2GPreference<RevealState>(
        key = "reveal_insights",
        type = RevealState::class.java,
        defaultProvider = InsightRevealPreferenceDefault
    )

    object I2G_MONEY_CELEBRATION_PLAYED : I2GPreference<Boolean>(
        key = "i2g_money_celebration_played",
        type = Boolean::class.java,
        defaultProvider = I2gMoneyCelebrationPlayedDefault,
    )

    object GETGO_MONEY_CCP_CELEBRATION_PLAYED : I2GPreference<Boolean>(
        key = "getgo_money_ccp_celebration_played",
        type = Boolean::class.java,
        defaultProvider = GetgoMoneyCcpCelebrationPlayedDefault,
    )

    /**
     * The key string ends in uppercase "SHOWN" and is used exactly as written. Storage keys
     * usually match case-sensitively, so a lowercase version would point at a different entry.
     */
    object I2G_MONEY_CCP_FIRST_TIME_BANK_LINKING_POPUP_SHOWN : I2GPreference<Boolean> (
        key = "i2g_money_ccp_first_time_bank_linking_popup_SHOWN",
        type = Boolean::class.java,
        defaultProvider = I2gMoneyCcpFirstTimeBankLinkingPopupShownDefault,
    )

    /**
     * Stored as a Long through Long::class.java. The default comes from
     * RootedDeviceAlertLastShownMillisDefault.
     */
    object ROOTED_DEVICE_ALERT_LAST_SHOWN_MILLIS : I2GPreference<Long>(
        key = "rooted_device_alert_last_shown_millis",
        type = Long::class.java,
        defaultProvider = RootedDeviceAlertLastShownMillisDefault,
    )

    /**
     * The key ends in "mills" while the object name says MILLIS. Saved data is found under the key
     * string as written.
     */
    object STRIPE_MIGRATION_NEXT_BEST_ACTION_LAST_SHOWN_MILLIS : I2GPreference<Long>(
        key = "stripe_migration_next_best_action_last_shown_mills",
        type = Long::class.java,
        defaultProvider = StripeMigrationNextBestActionLastShownMillisDefault,
    )

    object HAS_SHOWN_FIRST_INVOICE_CONFETTI : I2GPreference<Boolean>(
        key = "has_shown_first_invoice_confetti",
        type = Boolean::class.java,
        defaultProvider = HasShownFirstInvoiceConfettiDefault,
    )

    object HAS_SHOWN_FIRST_HOME_SCREEN_AFTER_ONBOARDING: I2GPreference<Boolean>(
        key = "has_shown_first_home_screen_after_onboarding",
        type = Boolean::class.java,
        defaultProvider = HasShownFirstHomeScreenAfterOnboardingDefault,
    )

    object HAS_SENT_SETUP_PAYMENTS_OPTION_EMAIL : I2GPreference<Boolean>(
        key = "has_sent_setup_payments_option_email",
        type = Boolean::class.java,
        defaultProvider = HasSentSetupPaymentsOptionEmailDefault
    )

    /**
     * The default is given as an inline lambda, so an unset flag reads as false.
     */
    object ONBOARDING_INVOICE_TOGGLE_INTIALISATION_DONE : I2GPreference<Boolean>(
        key = "onboarding_invoice_toggle_initialisation_done",
        type = Boolean::class.java,
        defaultProvider = { false },
    )

    /**
     * Unlike most keys here, this one carries a "key_" prefix. It is kept as written.
     */
    object EstimateDepositCPOBanner : I2GPreference<Boolean>(
        key = "key_estimate_deposit_show_banner_for_client_payment_options",
        type = Boolean::class.java,
        defaultProvider = EstimateDepositCPOBannerDefault,
    )

    object HAS_SHOWN_FIRST_TASK_LIST_AFTER_ONBOARDING : I2GPreference<Boolean>(
        key = "has_shown_first_task_list_after_onboarding",
        type = Boolean::class.java,
        defaultProvider = HasShownFirstTaskListAfterOnboardingDefault,
    )

    /**
     * Times the survey was left without finishing it; once the limit is reached the survey is
     * marked dismissed.
     */
    data class PostPurchaseCounter(
        @SerializedName("count")
        var count: Int = 0,
    ) {
        // Computed on each access from count and not stored as a field, so it is not written to
        // the JSON. With the limit of 3, a count of 2 gives false and a count of 3 gives true.
        val countReached: Boolean get() = count >= POST_PURCHASE_SURVEY_EXIT_LIMIT
    }

    /**
     * The constructor reference gives a new counter with count 0 on each call. Because count is a
     * var, changing a returned default does not change the value the next call returns.
     */
    object POST_PURCHASE_COUNTER : I2GPreference<PostPurchaseCounter>(
        key = "post_purchase_counter",
        type = PostPurchaseCounter::class.java,
        defaultProvider = ::PostPurchaseCounter,
    )

    /**
     * Unset reads as false through the inline default.
     */
    object TRIAL_PAYMENT_ENABLEMENT : I2GPreference<Boolean>(
        key = "trial_payment_enablement",
        type = Boolean::class.java,
        defaultProvider = { false },
    )

    /**
     * Same pattern as the key above: an independent Boolean flag that starts false.
     */
    object TAX_YEAR_FILTER_CANVAS_SHOWED_BEFORE : I2GPreference<Boolean>(
        key = "tax_year_filter_canvas_showed_before",
        type = Boolean::class.java,
        defaultProvider = { false },
    )
}

/**
 * Private to this file and read only by PostPurchaseCounter.countReached. Raising it means more
 * exits are needed before countReached turns true.
 */
private const val POST_PURCHASE_SURVEY_EXIT_LIMIT = 3
