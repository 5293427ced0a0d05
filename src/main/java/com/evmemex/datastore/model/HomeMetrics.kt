/*
 * Holds the home screen metrics that Gson reads from JSON: currency info plus a carousel of
 * slides. Each slide adapts its raw nullable fields to the IReportsSlide interface.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.secondary.IReportsContent
import com.evmemex.datastore.model.secondary.IReportsSlide

class HomeMetrics {
    @SerializedName("currency_info")
    var currencyInfo =
        ReportsEntity.ReportsCurrencyInfo()

    @SerializedName("carousel")
    var entries: List<HomeMetricsEntries> = emptyList()

    class HomeMetricsEntries : IReportsSlide {
        @SerializedName("title")
        private var _slideTitle: String? = null

        @SerializedName("subtitle")
        private var _subtitle: String? = null

        @SerializedName("permission")
        private var _permission: String? = null

        // Missing title, subtitle or permission read as an empty string, never null.
        override val slideTitle: String
            get() = _slideTitle.orEmpty()
        override val subtitle: String
            get() = _subtitle ?: ""
        override val permission: String
            get() = _permission.orEmpty()

        @SerializedName("name")
        override var name = ""

        @SerializedName("content")
        private var _entries: List<ReportsEntity.ReportsContent> = emptyList()

        override val content: List<IReportsContent>
            get() = _entries
        // filter and hasFilter are fixed, so a home slide never shows a filter.
        override val filter: List<ReportsEntity.ReportsFilter> = emptyList()
        override val hasTitle: Boolean
            get() = false
        // Checks the raw field rather than slideTitle, so an empty title from JSON still counts as
        // present while a missing one does not.
        override val hasSlideTitle: Boolean
            get() = _slideTitle != null
        override val hasSubtitle: Boolean
            get() = _subtitle != null
        override val hasFilter: Boolean = false
        override val title: String
            get() = ""
    }
}
