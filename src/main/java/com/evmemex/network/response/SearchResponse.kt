/*
 * Holds a global search reply parsed by Gson, with one DisplayableSearchResult per entity kind
 * keyed by its JSON field name. Each field starts as an empty result, so a key missing from the
 * reply still leaves a usable empty section. numOfSearchResults sums the sizes of all nine result
 * lists.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.CreditMemo
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.PurchaseOrder
import com.evmemex.datastore.model.TrackedTime

class SearchResponse {

    @SerializedName("invoices")
    var invoices: DisplayableSearchResult<Invoice> = DisplayableSearchResult()

    @SerializedName("estimates")
    var estimates: DisplayableSearchResult<Estimate> = DisplayableSearchResult()

    @SerializedName("purchase_orders")
    var purchaseOrders: DisplayableSearchResult<PurchaseOrder> = DisplayableSearchResult()

    @SerializedName("credit_memos")
    var creditMemos: DisplayableSearchResult<CreditMemo> = DisplayableSearchResult()

    @SerializedName("clients")
    var clients: DisplayableSearchResult<Client> = DisplayableSearchResult()

    @SerializedName("expenses")
    var expenses: DisplayableSearchResult<Expense> = DisplayableSearchResult()

    @SerializedName("products")
    var products: DisplayableSearchResult<Product> = DisplayableSearchResult()

    @SerializedName("tracked_times")
    var trackedTimes: DisplayableSearchResult<TrackedTime> = DisplayableSearchResult()

    @SerializedName("appointments")
    var appointments: DisplayableSearchResult<Appointment> = DisplayableSearchResult()

    /**
     * Counts only the entries carried in this reply. For example, 3 invoices and 2 clients with
     * every other list empty gives 5.
     */
    fun numOfSearchResults() = invoices.results.size + estimates.results.size +
            purchaseOrders.results.size + creditMemos.results.size + clients.results.size +
            products.results.size + expenses.results.size +
            trackedTimes.results.size + appointments.results.size
}
