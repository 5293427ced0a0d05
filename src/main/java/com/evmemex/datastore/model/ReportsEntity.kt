/*
 * Models report JSON that Gson reads into cards, where each card holds optional filters and a list
 * of typed content blocks (lists, metrics, charts, text, summaries, tabs, links). Raw values sit
 * in private, nullable or defaulted fields, and interface getters replace null with an empty
 * string, zero or an empty list. A matching has-flag lets views tell a missing value from an empty
 * one. ContentType pairs each block's "type" string with a concrete subclass, and unmatched
 * strings become UNKNOWN. Date range filters follow the same pattern with their own Type enum,
 * while tables, currency info and identifiers are plain holders.
 */
package com.evmemex.datastore.model

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.evmemex.Locales
import com.evmemex.datastore.model.secondary.IReportsCard
import com.evmemex.datastore.model.secondary.IReportsChart
import com.evmemex.datastore.model.secondary.IReportsChartDataset
import com.evmemex.datastore.model.secondary.IReportsContent
import com.evmemex.datastore.model.secondary.IReportsDateRangeFilter
import com.evmemex.datastore.model.secondary.IReportsLink
import com.evmemex.datastore.model.secondary.IReportsList
import com.evmemex.datastore.model.secondary.IReportsListContent
import com.evmemex.datastore.model.secondary.IReportsSummary
import com.evmemex.datastore.model.secondary.IReportsTab
import com.evmemex.datastore.model.secondary.IReportsTabList
import com.evmemex.datastore.model.secondary.IReportsText
import java.io.Serializable
import java.util.Currency

/**
 * Only groups nested types; it has no state or methods of its own.
 */
class ReportsEntity {
    /*
     * main class used to feed the data through the gson
     */
    class ReportsCard : IReportsCard {
        /**
         * Gson writes these private backing fields directly by reflection, so they stay private
         * vars while the interface exposes read-only views.
         */
        @SerializedName("title")
        private var _title: String? = null
        override val title: String get() = _title.orEmpty()
        /**
         * Checks only for null, so a JSON title of "" still reports hasTitle true while title
         * reads as empty.
         */
        override val hasTitle get() = _title != null

        @SerializedName("filters")
        private var _filter: List<ReportsFilter>? = null
        /**
         * A missing filters key and an empty array both give false, unlike hasTitle, which is true
         * for an empty string.
         */
        override val hasFilter: Boolean get() = _filter?.isNotEmpty() ?: false
        override val filter: List<ReportsFilter> get() = _filter.orEmpty()

        /**
         * The element type is the base ReportsContent; each element's contentType reports which
         * block its type string names.
         */
        @SerializedName("content")
        private var _content: List<ReportsContent> = listOf()
        override val content: List<IReportsContent> get() = _content
        override var hasSubtitle: Boolean = false
            private set
        override val subtitle: String = ""
    }

    /**
     * Serializable, so its query values must be Serializable too, which ReportsFilterQueryValue
     * is.
     */
    data class ReportsFilter(
        @SerializedName("label")
        val label: String,
        @SerializedName("query_name")
        val queryName: String,
        @SerializedName("query_values")
        val queryValues: List<ReportsFilterQueryValue>
    ) : Serializable

    /**
     * value and selected are vars so a choice can be toggled in place; as a data class, changing
     * selected also changes equals and hashCode.
     */
    data class ReportsFilterQueryValue(
        @SerializedName("label")
        val label: String,
        @SerializedName("value")
        var value: String,
        @SerializedName("selected")
        var selected: Boolean
    ) : Serializable

    /*
     *  single ReportsContent within ReportsCard feeds its stats and data
     */
    open class ReportsContent : IReportsContent {
        /**
         * Defaults to "unknown", so a block with no type key maps to ContentType.UNKNOWN.
         */
        @SerializedName("type")
        private var _type: String = ContentType.UNKNOWN.value
        /**
         * Recomputed on every read by a linear scan of the enum entries.
         */
        override val contentType: ContentType get() = ContentType.from(_type)

        @SerializedName("group")
        private var _group: Long? = null
        override val group: Long? get() = _group

        /**
         * BAR_CHART and SUMMARY_CHART share ReportsChart, so only the type string tells those two
         * apart; UNKNOWN points back at the base class.
         */
        enum class ContentType(val value: String, val type: Class<*>) {
            LIST("list", ReportsList::class.java),
            METRIC("metric", ReportsMetricsList::class.java),
            BAR_CHART("bar-chart", ReportsChart::class.java),
            SUMMARY_CHART("summary-chart", ReportsChart::class.java),
            TEXT("text", ReportsText::class.java),
            SUMMARY("summary", ReportsSummary::class.java),
            TAB("tab", ReportsTabList::class.java),
            LINK("link", ReportsLink::class.java),
            UNKNOWN("unknown", ReportsContent::class.java);

            companion object {
                /**
                 * Exact, case-sensitive match in declaration order: "bar-chart" gives BAR_CHART,
                 * while "Bar-Chart" or "pie" gives UNKNOWN.
                 */
                fun from(typeString: String): ContentType {
                    values().forEach { type ->
                        if (type.value == typeString) return type
                    }
                    return UNKNOWN
                }
            }
        }
    }

    /*
     * summary row with label, sub label, total and optional url
     */
    class ReportsSummary : ReportsContent(), IReportsSummary {
        /**
         * Kept as the raw colour string; unlike ReportsChartDataset.intColors, nothing here parses
         * it.
         */
        @SerializedName("fg_color")
        private var _foregroundColor: String? = null
        override val hasForegroundColor: Boolean get() = _foregroundColor != null
        override val foregroundColor: String get() = _foregroundColor ?: ""

        @SerializedName("label")
        private var _label: String? = null
        override val hasLabel: Boolean get() = _label != null
        override val label: String get() = _label ?: ""

        @SerializedName("sub_label")
        private var _sublabel: String? = null
        override val hasSublabel: Boolean get() = _sublabel != null
        override val sublabel: String get() = _sublabel ?: ""

        @SerializedName("total")
        private var _total: Long? = null
        /**
         * Needed because total falls back to 0, so a real total of 0 and a missing one read the
         * same without this flag.
         */
        override val hasTotal: Boolean get() = _total != null
        override val total: Long get() = _total ?: 0

        @SerializedName("url")
        private var _url: String? = null
        /**
         * Uses isNullOrBlank, so a url of "  " counts as absent, whereas hasLabel and hasSublabel
         * check only for null.
         */
        override val hasUrl: Boolean
            get() = !_url.isNullOrBlank()
        override val url: String
            get() = _url ?: ""
    }

    /*
     * ReportsChart type will feed all the stats for charts scene
     */
    class ReportsChart : ReportsContent(), IReportsChart {
        @SerializedName("labels")
        private var _chartLabels: List<String> = listOf()
        override val chartLabels: List<String> get() = _chartLabels

        /**
         * 0 doubles as the no-baseline marker, so a real baseline of 0 reports hasChartBaseline
         * false.
         */
        @SerializedName("baseline")
        private var _chartBaseline = 0L
        override val hasChartBaseline get() = _chartBaseline != 0L
        override val chartBaseline: Long get() = _chartBaseline

        /**
         * -1 is the no-highlight marker; any other value, including 0, counts as a highlight.
         */
        @SerializedName("highlight")
        private var _chartHighlight = -1L
        override val hasChartHighlight get() = _chartHighlight != -1L
        override val chartHighlight: Long get() = _chartHighlight

        @SerializedName("datasets")
        private var _chartDatasets: List<ReportsChartDataset> = listOf()
        override val chartDatasets: List<IReportsChartDataset> get() = _chartDatasets
    }

    /*
     * a single dataset of a ReportsChart
     */
    class ReportsChartDataset : IReportsChartDataset {
        @SerializedName("label")
        private var _label: String? = null
        override val hasLabel: Boolean get() = _label != null
        override val label: String get() = _label ?: ""

        /**
         * data, urls and bg_colors are separate lists; nothing here checks that their lengths
         * match.
         */
        @SerializedName("data")
        private var _data: List<Float> = listOf()
        override val data: List<Float> get() = _data

        @SerializedName("urls")
        private var _urls: List<String> = listOf()
        override val urls: List<String> get() = _urls

        @SerializedName("bg_colors")
        private var _colors: List<String> = listOf()
        override val colors: List<String> get() = _colors
        /**
         * Parses each string with Color.parseColor on every read; a string it rejects becomes
         * Color.BLACK instead of throwing. For example, ["#FF0000", "oops"] gives red then black,
         * so the result is as long as colors.
         */
        override val intColors
            get() = _colors.map {
                try {
                    Color.parseColor(it)
                } catch (ex: IllegalArgumentException) {
                    Color.BLACK
                }
            }

        /**
         * Each dataset can nest whole cards, so the card, content, chart, dataset structure can
         * recurse.
         */
        @SerializedName("details")
        private var _details: List<ReportsCard> = listOf()
        override val details: List<IReportsCard> get() = _details
    }

    /*
     * ReportsList can generate a list of items (usually used within other dataset carcass to be able to display a list of things)
     */
    class ReportsList : ReportsContent(), IReportsList {
        /**
         * This "content" key belongs to the list block itself, separate from the card-level
         * content key.
         */
        @SerializedName("content")
        private var _listContent: List<ReportsListContent> = listOf()
        override val content: List<IReportsListContent> get() = _listContent
    }

    /*
     * single item of a ReportsList or ReportsMetricsList
     */
    class ReportsListContent : IReportsListContent {
        /**
         * Same fields and fallbacks as ReportsSummary, but not a ReportsContent, so it has no type
         * or group.
         */
        @SerializedName("fg_color")
        private var _foregroundColor: String? = null
        override val hasForegroundColor: Boolean get() = _foregroundColor != null
        override val foregroundColor: String get() = _foregroundColor ?: ""

        @SerializedName("label")
        private var _label: String? = null
        override val hasLabel: Boolean get() = _label != null
        override val label: String get() = _label ?: ""

        @SerializedName("sub_label")
        private var _sublabel: String? = null
        override val hasSublabel: Boolean get() = _sublabel != null
        override val sublabel: String get() = _sublabel ?: ""

        @SerializedName("total")
        private var _total: Long? = null
        override val hasTotal: Boolean get() = _total != null
        override val total: Long get() = _total ?: 0

        @SerializedName("url")
        private var _url: String? = null
        override val hasUrl: Boolean
            get() = !_url.isNullOrBlank()
        override val url: String
            get() = _url ?: ""
    }

    /*
     * Tab Contents - this will allow us add tabs to each card
     */
    class ReportsTabList : ReportsContent(), IReportsTabList {
        @SerializedName("tabs")
        private var _tabs: List<ReportsTabContent> = listOf()
        override val tabs: List<IReportsTab> get() = _tabs
    }

    /**
     * Each tab carries its own list of content blocks, so a tab can hold any block type, including
     * further tabs.
     */
    class ReportsTabContent : IReportsTab {
        @SerializedName("label")
        private var _label: String = ""
        override val label: String get() = _label

        /**
         * Defaults to false; nothing here limits how many tabs are marked selected.
         */
        @SerializedName("selected")
        private var _selected: Boolean = false
        override val selected: Boolean get() = _selected

        @SerializedName("value")
        private var _value: String = ""
        override val value: String get() = _value

        @SerializedName("content")
        private var _content: List<ReportsContent> = listOf()
        override val tabContent: List<IReportsContent> get() = _content
    }

    /*
     * ReportsMetricsList can generate a list of metric items
     */
    class ReportsMetricsList : ReportsContent(), IReportsList {
        /**
         * Same shape as ReportsList but a separate class, so METRIC maps to its own type.
         */
        @SerializedName("content")
        private var _metricsContent: List<ReportsListContent> = listOf()

        override val content: List<IReportsListContent> get() = _metricsContent
    }

    /*
     * ReportsLink will serve all clickable text that should do a NextStep action
     */
    class ReportsLink : ReportsContent(), IReportsLink {
        /**
         * Falls back to "" when absent; unlike ReportsText, there is no hasUrl flag here.
         */
        @SerializedName("url")
        private var _url: String? = null
        override val url: String
            get() = _url ?: ""

        @SerializedName("label")
        private var _label: String = ""
        override val label: String get() = _label
    }

    /*
     * ReportsText shows a label with an optional url, colour and alignment
     */
    class ReportsText : ReportsContent(), IReportsText {
        @SerializedName("label")
        private var _label: String? = null
        override val label: String get() = _label ?: ""

        @SerializedName("url")
        private var _url: String? = null
        override val hasUrl: Boolean
            get() = !_url.isNullOrBlank()
        override val url: String
            get() = _url ?: ""

        @SerializedName("fg_color")
        private var _foregroundColor: String? = null
        override val foregroundColor: String get() = _foregroundColor ?: ""

        @SerializedName("alignment")
        private var _alignment: String? = null
        /**
         * A missing alignment becomes "", which matches no entry and so yields UNKNOWN.
         */
        override val alignment: Alignment get() = Alignment.from(_alignment ?: "")

        /**
         * The wire strings are "left" and "right", not the entry names, so "start" or "end"
         * resolve to UNKNOWN.
         */
        enum class Alignment(val value: String) {
            START("left"),
            END("right"),
            CENTER("center"),
            UNKNOWN("unknown");

            companion object {
                fun from(typeString: String): Alignment {
                    values().forEach { alignment ->
                        if (alignment.value == typeString) return alignment
                    }
                    return UNKNOWN
                }
            }
        }
    }

    /*
     * ReportsCurrencyInfo, shows available currencies for the user, getting the currency_code from the backend.
     */
    class ReportsCurrencyInfo {
        /**
         * Typed as java.util.Currency, which Gson's built-in adapter reads from its currency-code
         * string; the default holds when the key is absent.
         */
        @SerializedName("currency_code")
        var currencyCode: Currency = Locales.companyCurrency

        @SerializedName("available_currency_codes")
        var availableCurrencyCodes: List<String> = emptyList()
    }

    /*
     * ReportsDateRangeFilter, it contains info regarding the currently active filter on rangeSelector.
     */
    open class ReportsDateRangeFilter : IReportsDateRangeFilter {
        /**
         * Defaults to "filter_date", so a filter with no type key reads as FILTER_DATE.
         */
        @SerializedName("type")
        private var _type: String = Type.FILTER_DATE.value
        override val type get() = Type.from(_type)

        enum class Increment(val value: String) {
            YEAR("year"),
            QUARTER("quarter"),
            MONTH("month"),
            ALL_TIME("all_time");

            companion object {
                /**
                 * Unmatched strings fall back to YEAR rather than an unknown entry; for example,
                 * "week" gives YEAR.
                 */
                fun from(value: String): Increment {
                    values().forEach { increment ->
                        if (increment.value == value) return increment
                    }
                    return YEAR
                }

                /**
                 * The increments offered for date filters: YEAR, QUARTER, MONTH, with ALL_TIME
                 * left out.
                 */
                fun valuesDate() = listOf(YEAR, QUARTER, MONTH)

                /**
                 * Only MONTH then QUARTER; neither YEAR nor ALL_TIME is included.
                 */
                fun valuesNonDateCustom() = listOf(MONTH, QUARTER)
            }
        }

        enum class Type(val value: String, val clazz: Class<*>) {
            FILTER_DATE("filter_date", ReportsDateRangeFilterDate::class.java),
            FILTER_NON_DATE("filter_non_date", ReportsDateRangeFilterNonDate::class.java);

            companion object {
                /**
                 * Unmatched strings fall back to FILTER_DATE, matching the field default.
                 */
                fun from(value: String): Type {
                    values().forEach { type ->
                        if (type.value == value) return type
                    }
                    return FILTER_DATE
                }
            }
        }

        /**
         * Constant query-parameter names grouped by the filter part they describe.
         */
        object QueryParam {
            const val YEARS = "years"

            const val DATE_INCREMENT = "date_increment"
            const val START_YEAR = "start_year"
            const val END_YEAR = "end_year"

            const val START_QUARTER = "start_quarter"
            const val END_QUARTER = "end_quarter"

            const val START_MONTH = "start_month"
            const val END_MONTH = "end_month"
        }
    }

    /**
     * ReportsDateRangeFilter for the DATE filter type, holding the available and selected years
     * and the selected increment.
     */
    class ReportsDateRangeFilterDate : ReportsDateRangeFilter(), Serializable {
        /**
         * lateinit, so reading it throws UninitializedPropertyAccessException if the JSON lacked
         * selected_increment; selectedIncrement re-parses it on each read.
         */
        @SerializedName("selected_increment")
        lateinit var _selectedIncrement: String
        val selectedIncrement get() = ReportsDateRangeFilter.Increment.from(_selectedIncrement)

        @SerializedName("years")
        lateinit var years: List<Int>

        @SerializedName("selected_years")
        lateinit var selectedYears: List<Int>
    }

    /**
     * When it is DATE_RANGE / NONE, the filter selected can either be monthly/quarterly/yearly or
     * custom option set by user it could be anything between monthly to yearly ranges depending
     * on user input.
     * Check [isCustomFilterSelected] to check if regular options are selected or custom option.
     */
    class ReportsDateRangeFilterNonDate : ReportsDateRangeFilter(), Serializable {
        /**
         * Falls back to [FilterOption.ALL_TIME] through [selectedFilter] when not set.
         */
        @SerializedName("selected_filter")
        var _selectedFilter: FilterOption? = null
        /**
         * A missing selected_filter resolves to the shared FilterOption.ALL_TIME instance.
         */
        val selectedFilter get() = _selectedFilter ?: FilterOption.ALL_TIME

        /**
         * lateinit, like currentQuarter and currentYear; isCustomFilterSelected reads them and
         * throws if any it reaches was never set.
         */
        @SerializedName("current_month")
        lateinit var currentMonth: FilterOption

        @SerializedName("current_quarter")
        lateinit var currentQuarter: FilterOption

        @SerializedName("current_year")
        lateinit var currentYear: FilterOption

        @SerializedName("valid_cal_years")
        lateinit var validCalendarYears: List<Int>

        @SerializedName("valid_tax_years")
        lateinit var validTaxYears: List<Int>

        /**
         * True only when the selection equals none of the current year, quarter, month or
         * ALL_TIME, using FilterOption's value equality. A quarter option from quarter 1 to
         * quarter 2 differs from a currentQuarter of quarter 2 only in start.quarter, so it counts
         * as custom. An unset selection resolves to ALL_TIME and gives false.
         */
        fun isCustomFilterSelected() =
            selectedFilter != currentYear && selectedFilter !=
                currentQuarter && selectedFilter != currentMonth && selectedFilter !=
                FilterOption.ALL_TIME

        /**
         * Using same object class for both month/quarter/year option and custom option
         */
        class FilterOption : Serializable {
            /**
             * Re-parsed on each read; an unrecognised increment string becomes YEAR.
             */
            val increment get() = ReportsDateRangeFilter.Increment.from(_increment)

            @SerializedName("increment")
            lateinit var _increment: String

            @SerializedName("start")
            lateinit var start: Detail

            @SerializedName("end")
            lateinit var end: Detail

            /**
             * Compares the raw increment string plus all six Detail parts, because Detail has no
             * equals of its own. It reads the lateinit start and end, so it throws if either is
             * unset.
             */
            override fun equals(other: Any?) = when {
                other !is FilterOption -> false
                else -> _increment == other._increment &&
                    start.year == other.start.year && start.quarter == other.start.quarter && start.month == other.start.month &&
                    end.year == other.end.year && end.quarter == other.end.quarter && end.month == other.end.month
            }

            /**
             * Hashes the same fields equals compares, so equal options hash alike; listOf hashes
             * null parts without failing.
             */
            override fun hashCode() = run {
                var result = listOf(start.year, start.quarter, start.month).hashCode()
                result = 31 * result + listOf(end.year, end.quarter, end.month).hashCode()
                31 * result + _increment.hashCode()
            }

            companion object {
                /**
                 * All six Detail parts are null, so a parsed option equals this only if its
                 * increment is "all_time" and it has no year, quarter or month. This is one shared
                 * instance with var fields, so changing it changes every fallback.
                 */
                val ALL_TIME = FilterOption().apply {
                    _increment = Increment.ALL_TIME.value
                    start = Detail()
                    end = Detail()
                }
            }

            /**
             * Compared field by field inside FilterOption; each part may be null.
             */
            class Detail : Serializable {
                @SerializedName("year")
                var year: Int? = null

                @SerializedName("quarter")
                var quarter: Int? = null

                @SerializedName("month")
                var month: Int? = null
            }
        }
    }

    data class ReportsIdentifier(
        @SerializedName("label")
        val label: String,
        @SerializedName("value")
        val value: String
    ) : Serializable

    /**
     * rows, urls and footers are nested string lists; nothing here checks their shapes against
     * headers.
     */
    data class Table(
        @SerializedName("title")
        val title: String?,
        @SerializedName("sort_by")
        val sortedBy: SortedBy?,
        @SerializedName("headers")
        val headers: List<Header>,
        @SerializedName("rows")
        val rows: List<List<String>>,
        @SerializedName("urls")
        val urls: List<List<String>>,
        @SerializedName("summaries")
        val summaries: List<String>?,
        @SerializedName("footers")
        val footers: List<List<String>>
    ) {
        data class SortedBy(
            @SerializedName("column")
            val column: Int,
            @SerializedName("order")
            val order: Sorting
        )

        data class Header(@SerializedName("label") val label: String, @SerializedName("type") val type: Type) {
            enum class Type {
                @SerializedName("month_year") MONTH_YEAR,
                @SerializedName("full_date") FULL_DATE,
                @SerializedName("string") STRING,
                @SerializedName("currency") CURRENCY,
                @SerializedName("integer") INTEGER,
                @SerializedName("float") FLOAT
            }
        }

        /**
         * Read from "asc" or "desc"; any other string reads as null.
         */
        enum class Sorting {
            @SerializedName("asc") ASC,
            @SerializedName("desc") DESC
        }
    }
}
