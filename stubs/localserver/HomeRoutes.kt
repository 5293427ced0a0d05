// Stand-in for the app's own servers (see LocalServer.kt): the Home, search, insights and notifications routes, answered from the company's state.
package localserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

internal fun LocalServer.homeRoutes(call: LocalServer.Call): Pair<Int, JsonElement>? {
    val company = call.company
    val notifications = company.entities.getOrPut("notifications") { LinkedHashMap() }
    return when {
        // A notification's state as the page sets it (network/NotificationPayload), and the ones the bell has shown, seen.
        call.method == "PUT" && call.path.startsWith("/notifications/") && call.path.endsWith("/state") -> {
            val notification = notifications[call.path.split('/')[2]] ?: return 404 to error("not_found", call.path)
            notification.add("state", call.body!!.asJsonObject["state"])
            200 to JsonObject()
        }
        call.method == "POST" && call.path == "/notifications/seen" -> {
            call.body!!.asJsonArray.forEach { id -> notifications[id.asString]?.addProperty("state", "seen") }
            200 to JsonObject()
        }
        // A task the app completed or dismissed (home/job/SyncTaskJob), kept in the company's task list.
        call.method == "POST" && Regex("/tasks/[^/]+/actions/(complete|dismiss)").matches(call.path) -> {
            val parts = call.path.split('/')
            val task = company.entities["tasks"]?.get(parts[2]) ?: return 404 to error("not_found", call.path)
            task.addProperty("state", if (parts[4] == "complete") "completed" else "dismissed")
            200 to JsonObject()
        }
        // The app showed the congratulations for a finished task list (home/job/SyncTaskJob): kept, and the list answered.
        call.method == "POST" && call.path == "/tasks/actions/shown_congratulations" -> {
            company.shownCongratulations = true
            200 to obj("tasks" to obj("has_shown_congratulations" to true, "items" to stored(company, "tasks")))
        }
        call.method != "GET" -> null
        // Search (network/response/SearchResponse): each collection's entities whose names, numbers or notes hold the query.
        call.path == "/search" || call.path == "/search/documents" -> {
            val query = call.query["query"].orEmpty().trim().lowercase()
            val collections = if (call.path == "/search") SEARCHED else SEARCHED.filter { it in DOCUMENTS }
            200 to JsonObject().apply {
                collections.forEach { key ->
                    val found = documents(company, key).filter { entity ->
                        query.isNotEmpty() && searchedTexts(entity).any { it.lowercase().contains(query) } }
                    add(key, obj("results" to JsonArray().apply { found.forEach { add(it) } }, "total_matches" to found.size))
                }
            }
        }
        // The client list's search (network/response/SearchClientResponse): the clients whose names or contacts hold the query.
        call.path == "/search/clients" -> {
            val query = call.query["query"].orEmpty().trim().lowercase()
            200 to obj("client_results" to JsonArray().apply {
                documents(company, "clients").filter { client -> searchedTexts(client).any { it.lowercase().contains(query) } }
                    .forEach { add(clientWithTotals(company, it)) }
            })
        }
        // The item list's search (network/response/SearchProductsResponse): the items whose name, code or description hold the
        // query, of the unit type's side (parts, or labor of any unit) when one is asked, by code or by description.
        call.path == "/search/products" -> 200 to obj("product_results" to found(call, documents(company, "products").filter { product ->
            call.query["unit_type"]?.let { (it == "parts") == (string(product, "content", "unit_type") == "parts") } ?: true
        }, { listOf(string(it, "content", "name"), string(it, "content", "code"), string(it, "content", "details")) },
            listOfNotNull<(JsonObject) -> String?>({ p: JsonObject -> string(p, "content", "code") }.takeIf { call.query["sort_by"] == "code" },
                { string(it, "content", "name") }, { string(it, "content", "details") })))
        // The expense list's search (network/response/SearchExpensesResponse): the expenses whose merchant, category or description
        // hold the query, of the tax year asked (taxYear), by category or by date.
        call.path == "/search/expenses" -> {
            val year = call.query["tax_year"]?.toIntOrNull()
            200 to obj("expense_results" to found(call, documents(company, "expenses").filter { expense ->
                val date = string(expense, "content", "date")?.take(10)?.let(LocalDate::parse)
                year == null || date != null && year == taxYear(company, date)
            }, { listOf(string(it, "content", "merchant"), string(it, "content", "category"), string(it, "content", "description")) },
                listOfNotNull<(JsonObject) -> String?>({ e: JsonObject -> string(e, "content", "category") }.takeIf { call.query["sort_by"] == "category" },
                    { string(it, "content", "date") })))
        }
        // The time search (network/response/SearchTimeEntriesResponse): the tracked times and appointments whose notes or client's
        // name hold the query, of the year asked, by start date or by client.
        call.path == "/search/time_entries" -> {
            fun client(time: JsonObject) = documents(company, "clients").firstOrNull { client -> listOf("id" to "id", "reference_local_id" to "local_id")
                .any { (from, to) -> string(time, "content", "client", "reference", from)?.let { it == string(client, to) } == true } }
                ?.let { string(it, "content", "billing_name") }
            fun times(key: String) = obj("results" to found(call, documents(company, key).filter { time ->
                call.query["year"]?.let { string(time, "content", "start_date")?.take(4) == it } ?: true
            }, { listOf(string(it, "content", "notes"), client(it)) },
                listOf<(JsonObject) -> String?>(if (call.query["sort_by"] == "client_name") ::client else { time -> string(time, "content", "start_date") })))
            200 to obj("tracked_times" to times("tracked_times"), "appointments" to times("appointments"))
        }
        // Recent documents, newest first, in the search answer's shape.
        call.path == "/recent_documents" -> 200 to JsonObject().apply {
            DOCUMENTS.forEach { key ->
                val recent = documents(company, key).reversed().take(5)
                add(key, obj("results" to JsonArray().apply { recent.forEach { add(it) } }, "total_matches" to recent.size))
            }
        }
        // Home's insights (network/response/insights/HomeMetricsResponse2), computed from the stored invoices and estimates.
        call.path == "/reports/home_metrics" -> {
            val invoices = documents(company, "invoices")
            fun metric(list: List<JsonObject>, amount: (JsonObject) -> Long) = obj("doc_count" to list.size, "total" to list.sumOf(amount))
            200 to obj("home_metrics" to obj(
                "currency_info" to obj("currency_code" to call.query["currency_code"].orEmpty().ifEmpty { "USD" }),
                "overdue" to metric(invoices.filter(::overdue), ::outstanding),
                "unsent" to metric(invoices.filter(::unsent), ::total),
                "unpaid" to metric(invoices.filter(::unpaid), ::outstanding),
                "pending_estimates" to metric(documents(company, "estimates").filter(::pending), ::total),
                "tax_year" to obj("year" to LocalDate.now().year, "total" to invoices.flatMap(::payments).filter { it.first.year == LocalDate.now().year }.sumOf { it.second })))
        }
        // Home's revenue (network/response/PaymentsRevenueResponse): the online payments the company's invoices received in the last
        // 30 days, by method and in all, in the company's currency.
        call.path == "/reports/money_in" -> {
            val since = LocalDate.now().minusDays(30)
            val received = listOf("credit_card", "bank_transfer", "paypal_ec").associateWith { method ->
                invoicePayments(company, method).map { it.second }.filter { payment ->
                    (string(payment, "datetime") ?: string(payment, "date"))?.let { !LocalDate.parse(it.take(10)).isBefore(since) } == true
                }.sumOf { amount(it, "amount") }
            }
            fun last30Days(amount: Long) = obj("last_30_days" to amount)
            200 to obj("money_in" to obj("currency_code" to (string(company.settings, "content", "document_preset_settings", "currency_code") ?: "USD"),
                "total_revenue" to last30Days(received.values.sum()), "credit_card" to last30Days(received.getValue("credit_card")),
                "bank_transfer" to last30Days(received.getValue("bank_transfer")), "paypal" to last30Days(received.getValue("paypal_ec"))))
        }
        // An insight's details (network/response/insights/ExpandedSummaryResponse): one summary per asked type, its documents as
        // items, each opening its document; the tax year's payments by month or by quarter.
        call.path == "/reports/expanded_summary" -> {
            val currency = call.query["currency_code"].orEmpty().ifEmpty { "USD" }
            val invoices = documents(company, "invoices")
            val summaries = call.query["type"].orEmpty().split(',').mapNotNull { type ->
                val (list, amount) = when (type) {
                    "overdue" -> invoices.filter(::overdue) to ::outstanding
                    "unpaid" -> invoices.filter(::unpaid) to ::outstanding
                    "unsent" -> invoices.filter(::unsent) to ::total
                    "pending_estimates" -> documents(company, "estimates").filter(::pending) to ::total
                    "tax_year_monthly", "tax_year_quarterly" -> return@mapNotNull taxYear(invoices, type, call.query["year"]?.toIntOrNull() ?: LocalDate.now().year, currency)
                    else -> return@mapNotNull null
                }
                val title = mapOf("overdue" to "Overdue", "unpaid" to "Unpaid", "unsent" to "Unsent", "pending_estimates" to "Pending estimates").getValue(type)
                obj("title" to title, "currency_code" to currency, "quantity" to list.size, "total_amount" to list.sumOf(amount),
                    "type" to type, "items" to JsonArray().apply {
                        list.forEach { add(obj("deeplink" to "i2g://navigate/${if (type == "pending_estimates") "estimate" else "invoice"}_view?id=${it["id"].asString}", "title" to billingName(it), "quantity" to 1, "total_amount" to amount(it),
                            "context_label" to string(it, "content", "doc_number").orEmpty())) }
                    })
            }
            200 to obj("expanded_summaries" to JsonArray().apply { summaries.forEach { add(it) } })
        }
        // The company's quotas with its quota banners and canvases (network/response/QuotaBannersAndCanvasesResponse), as the app
        // refreshes them after a document is made.
        call.path == "/provisioning/quota_banners_and_canvases" -> 200 to obj("quota_banners_and_canvases" to obj("account_quotas" to quotas(company),
            "banners" to JsonArray().apply { company.banners.filter { it.asJsonObject["type"]?.asString == "quota_reached" }.forEach { add(it) } },
            "canvases" to JsonArray().apply { canvases(company).filter { it.asJsonObject["type"]?.asString == "quota_reached" }.forEach { add(it) } }))
        else -> null
    }
}

private val DOCUMENTS = listOf("invoices", "estimates", "purchase_orders", "credit_memos")
private val SEARCHED = DOCUMENTS + listOf("clients", "expenses", "products")

private fun LocalServer.documents(company: LocalServer.Company, key: String) = stored(company, key).map { it.asJsonObject }

// A search's entities whose texts hold the query, ordered by the keys' texts (case aside), reversed for sort_order=desc.
private fun found(call: LocalServer.Call, entities: List<JsonObject>, texts: (JsonObject) -> List<String?>,
    keys: List<(JsonObject) -> String?>): JsonArray {
    val query = call.query["query"].orEmpty().trim().lowercase()
    val order = keys.fold(Comparator<JsonObject> { _, _ -> 0 }) { order, key -> order.thenBy { key(it).orEmpty().lowercase() } }
    return JsonArray().apply {
        entities.filter { entity -> texts(entity).any { it.orEmpty().lowercase().contains(query) } }
            .sortedWith(if (call.query["sort_order"] == "desc") order.reversed() else order).forEach { add(it) }
    }
}

// What a search looks in: a document's number and client, a client's names and contacts, an item's name and code.
private fun searchedTexts(entity: JsonObject) = listOf(
    listOf("content", "doc_number"), listOf("content", "billing", "name"), listOf("content", "billing_name"),
    listOf("content", "name"), listOf("content", "email"), listOf("content", "contact_name"), listOf("content", "code"),
    listOf("content", "merchant"), listOf("content", "description")
).mapNotNull { string(entity, *it.toTypedArray()) }

// A client as the server gives it (network/response/ClientListResponse): with what it owes in each currency, from the stored
// invoices that bill it.
internal fun LocalServer.clientWithTotals(company: LocalServer.Company, client: JsonObject) = client.deepCopy().apply {
    add("totals", JsonArray().apply {
        documents(company, "invoices").filter { string(it, "content", "billing", "reference", "id") == string(client, "id") }
            .groupBy { string(it, "content", "settings", "currency_code").orEmpty() }
            .forEach { (currency, invoices) -> add(obj("currency_code" to currency, "owed" to invoices.sumOf(::outstanding))) }
    })
}

private fun element(entity: JsonObject, vararg path: String): JsonElement? =
    path.fold(entity as JsonElement?) { node, key -> if (node != null && node.isJsonObject) node.asJsonObject[key] else null }
        ?.takeIf { !it.isJsonNull }

internal fun string(entity: JsonObject, vararg path: String) = element(entity, *path)?.takeIf { it.isJsonPrimitive }?.asString

private fun amount(entity: JsonObject, vararg path: String) = element(entity, *path)?.asLong ?: 0L

private fun billingName(document: JsonObject) = string(document, "content", "billing", "name").orEmpty()

internal fun total(document: JsonObject) = amount(document, "latest_calculation_results", "total")

internal fun paid(document: JsonObject) = amount(document, "latest_calculation_results", "payments", "amount_paid")

// A document's payments (its transactions, as the app and the payment routes keep them), each as its date and amount.
private fun payments(document: JsonObject): List<Pair<LocalDate, Long>> = element(document, "payments", "transactions")?.takeIf { it.isJsonArray }
    ?.asJsonArray?.map { it.asJsonObject }?.mapNotNull { payment -> (string(payment, "datetime") ?: string(payment, "date"))?.let { LocalDate.parse(it.take(10)) to amount(payment, "amount") } }.orEmpty()

// The year's payments by month or by quarter, newest period first as the app's chart reads them (ranked by place; the bar graph's
// highlight is the current period's place, where the list starts; its baseline and quantity the average of the periods so far).
// Each period opens the paid invoices by the date they were paid.
private fun LocalServer.taxYear(invoices: List<JsonObject>, type: String, year: Int, currency: String): JsonObject {
    val monthly = type == "tax_year_monthly"
    val periods = if (monthly) 12 else 4
    val received = invoices.flatMap(::payments).filter { it.first.year == year }
    fun period(date: LocalDate) = if (monthly) date.monthValue else (date.monthValue + 2) / 3
    val today = LocalDate.now()
    val current = if (year < today.year) periods else if (year > today.year) 0 else period(today)
    val total = received.sumOf { it.second }
    val average = if (current == 0) 0L else total / current
    return obj("title" to "Paid in $year", "subtitle" to "Payments", "currency_code" to currency, "quantity" to received.size,
        "total_amount" to total, "type" to type, "bar_graph" to obj("highlight" to periods - current, "baseline" to average, "quantity" to average),
        "items" to JsonArray().apply {
            (periods downTo 1).forEach { p ->
                val inPeriod = received.filter { period(it.first) == p }
                val label = if (monthly) Month.of(p).getDisplayName(TextStyle.SHORT, Locale.US) else "Q$p"
                val title = if (monthly) Month.of(p).getDisplayName(TextStyle.FULL, Locale.US) else label
                add(obj("deeplink" to "i2g://navigate/invoice_list?tab=paid&sort_by=date_paid&sort_order=desc", "rank" to periods - p,
                    "title" to title, "context_label" to label,
                    "quantity" to inPeriod.size, "total_amount" to inPeriod.sumOf { it.second }))
            }
        })
}

private fun outstanding(document: JsonObject) =
    element(document, "latest_calculation_results", "payments", "outstanding_balance")?.asLong ?: (total(document) - paid(document))

private fun unsent(document: JsonObject) = string(document, "states", "email").let { it == null || it == "unsent" }

private fun unpaid(document: JsonObject) = string(document, "states", "overall") != "fully_paid" && outstanding(document) > 0

private fun overdue(document: JsonObject) = unpaid(document) &&
    string(document, "states", "due_date")?.take(10)?.let { LocalDate.parse(it).isBefore(LocalDate.now()) } == true

private fun pending(estimate: JsonObject) = string(estimate, "states", "estimate_status").let { it == null || it == "pending" }
