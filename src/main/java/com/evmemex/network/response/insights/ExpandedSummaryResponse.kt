/*
 * Defines the shape of an insights response holding a list of expanded summaries, which Gson fills
 * by matching each JSON key named in @SerializedName. Each summary carries its currency, count and
 * total, and may add ranked items, a bar graph, a catch-all remainder and a call to action.
 */
package com.evmemex.network.response.insights

import com.google.gson.annotations.SerializedName
import java.util.Currency

data class ExpandedSummaryResponse(
    @SerializedName("expanded_summaries")
    val expandedSummaries: List<ExpandedSummary> = listOf()
) {
    /**
     * Gson's built-in adapter turns the currency_code string into a Currency, and typeString stays
     * a raw string that nothing here maps to fixed values.
     */
    data class ExpandedSummary(
        @SerializedName("title")
        val title: String,
        @SerializedName("currency_code")
        val currency: Currency,
        @SerializedName("quantity")
        val quantity: Long,
        @SerializedName("total_amount")
        val totalAmount: Long,
        @SerializedName("type")
        val typeString: String,
        @SerializedName("additional_note")
        val additionalNote: String? = null,
        @SerializedName("subtitle")
        val subTitle: String? = null,
        @SerializedName("items")
        val expandedItems: List<ExpandedItems> = listOf(),
        @SerializedName("bar_graph")
        val graph: BarGraph? = null,
        @SerializedName("all_other_summary")
        val allOtherSummary: AllOtherSummary? = null,
        @SerializedName("cta")
        val cta: Cta? = null
    )

    /**
     * Holds three raw numbers from the bar_graph object, with no scaling or check between them
     * here.
     */
    data class BarGraph(
        @SerializedName("highlight")
        val highlighted: Long,
        @SerializedName("baseline")
        val baseline: Long,
        @SerializedName("quantity")
        val quantity: Long
    )

    data class Cta(
        @SerializedName("title")
        val title: String,
        @SerializedName("deeplink")
        val deepLink: String = ""
    )

    /**
     * Items keep the order of the JSON list, and nothing here sorts them by rank.
     */
    data class ExpandedItems(
        @SerializedName("deeplink")
        val deepLink: String = "",
        @SerializedName("title")
        val title: String,
        @SerializedName("quantity")
        val quantity: Long,
        @SerializedName("total_amount")
        val totalAmount: Long,
        @SerializedName("context_label")
        val contextLabel: String? = null,
        @SerializedName("rank")
        val rank: Int? = null
    )

    /**
     * Has no currency field of its own, so only the enclosing ExpandedSummary carries one.
     */
    data class AllOtherSummary(
        @SerializedName("title")
        val title: String,
        @SerializedName("quantity")
        val quantity: Long,
        @SerializedName("total_amount")
        val totalAmount: Long
    )
}
