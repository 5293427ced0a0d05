// Stand-in for the app's own servers (see LocalServer.kt): the settings, reports, websites, referrals, plans and help routes, answered from the company's state.
package localserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.UUID

internal fun LocalServer.settingsRoutes(call: LocalServer.Call): Pair<Int, JsonElement>? {
    val company = call.company
    // The company's reviews (network/response/GetReviewsResponse) and its review settings, as the profile's reviews tab reads them.
    val reviews = company.entities.getOrPut("reviews") { LinkedHashMap() }
    val reviewSettings = company.entities.getOrPut("review_settings") { LinkedHashMap() }
    return when {
        call.path == "/business/reviews/settings" && call.method == "PUT" -> {
            reviewSettings["settings"] = call.body!!.asJsonObject.getAsJsonObject("review_settings")
            200 to JsonObject()
        }
        // Websites and CRM (network/integrated): the company's integration with the app it names, its token and the page to open.
        call.path == "/external_apps/integrations" && call.method == "POST" -> {
            val app = call.body!!.asJsonObject["app_name"].asString
            val integration = company.entities.getOrPut("integrations") { LinkedHashMap() }.getOrPut(app) {
                obj("app_name" to app, "access_token" to UUID.randomUUID().toString())
            }
            200 to obj("auth_redirect" to obj("access_token" to integration["access_token"].asString,
                "redirect_url" to "${url}external_apps/$app?account_id=${company.id}"))
        }
        // Communication preferences (ftu/network/FtuApiService): the user's email opt-in and, per email group, their subscription.
        call.path == "/braze/set_subscription_status" && call.method == "POST" -> {
            commsPreferences(call).add("status", call.body!!.asJsonObject["status"])
            200 to obj("success" to true)
        }
        call.path == "/braze/set_subscriptions" && call.method == "POST" -> {
            call.body!!.asJsonObject.getAsJsonArray("groups").forEach {
                commsPreferences(call).getAsJsonObject("groups").addProperty(it.asJsonObject["group_id"].asString,
                    if (it.asJsonObject["subscribed"].asBoolean) "Subscribed" else "Unsubscribed")
            }
            200 to obj("success" to true)
        }
        // A purchase (network/services/NappyService.getPurchaseIntent) of a plan that the purchase link names: the intent that the
        // store's purchase is made for, kept with the company beside the plan it leaves. The plan itself changes only with a receipt.
        call.path == "/purchase/purchase_intent" && call.method == "POST" -> {
            val name = call.body!!.asJsonObject["uri"].asString
            // The winback (the cancellation offer's) is the half-price product of the company's own plan.
            val sku = (if (name == "winback") plans[company.plan["plan_duration_unit"].asString + "ly"]?.plus(".winback") else plans[name])
                ?: return 404 to error("not_found", "No plan $name")
            val intent = obj("purchase_intent_id" to UUID.randomUUID().toString(), "nonce" to UUID.randomUUID().toString(), "sku" to sku,
                "expiry_date" to Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString(),
                "state" to company.plan["plan_uuid"].asString, "is_recurring" to true)
            company.entities.getOrPut("purchase_intents") { LinkedHashMap() }[intent["purchase_intent_id"].asString] = intent
            200 to intent
        }
        // Personal info (job/ChangeEmailJob): the user's log-in email becomes the one given, unless another user has it.
        call.path == "/as/user/change_email" && call.method == "POST" -> {
            val email = call.body!!.asJsonObject["email"].asString.lowercase()
            if (users[email].let { it != null && it != call.user }) return 409 to obj("error" to obj("code" to 409,
                "description" to "Looks like this email address is already in use."))
            users.remove(call.user.email)
            call.user.email = email
            users[email] = call.user
            200 to JsonObject()
        }
        // A report's export (network/ExportReportsPayload): the report named, computed now and kept as the file mailed to its recipient.
        call.path == "/exports/report" && call.method == "POST" -> {
            val body = call.body!!.asJsonObject
            val type = body.getAsJsonObject("report")["type"].asString
            val table = report(company, type)?.getAsJsonArray("tables")?.get(0)?.asJsonObject ?: return 404 to error("not_found", "No report $type")
            val currency = table.getAsJsonArray("headers").map { it.asJsonObject["type"].asString == "currency" }
            val lines = listOf(table.getAsJsonArray("headers").map { it.asJsonObject["label"].asString }) +
                (table.getAsJsonArray("rows") + table.getAsJsonArray("footers")).map { row ->
                    row.asJsonArray.mapIndexed { i, cell -> if (currency[i]) BigDecimal.valueOf(cell.asLong, 2).toPlainString() else cell.asString }
                }
            val format = call.query["format"].orEmpty()
            company.entities.getOrPut("report_exports") { LinkedHashMap() }[UUID.randomUUID().toString()] = obj("type" to type,
                "format" to format, "recipient" to body.getAsJsonObject("mail")["recipient"].asString,
                "file" to if (format == "pdf") pdf(lines.map { it.joinToString("  ") })
                    else lines.joinToString("\n") { line -> line.joinToString(",") { "\"" + it.replace("\"", "\"\"") + "\"" } })
            200 to JsonObject()
        }
        // A payment reminder's preview (network/PaymentReminderPreviewPayload), mailed to the user who asks for it: kept as sent.
        call.path == "/payments/reminders/preview" && call.method == "POST" -> {
            company.entities.getOrPut("reminder_previews") { LinkedHashMap() }[UUID.randomUUID().toString()] = obj("recipient" to call.user.email,
                "reminder_days" to call.body!!.asJsonObject["reminder_days"], "sent_at" to Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
            200 to JsonObject()
        }
        // An expense report (network/ExportExpensesPayload) of a tax year (-1: all of them) to be emailed to its recipient, kept with
        // the company with the expenses it holds (taxYear).
        call.path == "/exports/expense_report" && call.method == "POST" -> {
            val body = call.body!!.asJsonObject
            val year = body["tax_year"].asInt
            val expenses = company.entities["expenses"].orEmpty().values.filter { expense ->
                val date = expense.getAsJsonObject("content")?.get("date")?.takeIf { it.isJsonPrimitive }?.asString?.take(10)?.let(LocalDate::parse)
                year == -1 || date != null && year == taxYear(company, date)
            }
            val report = obj("id" to UUID.randomUUID().toString(), "tax_year" to year, "recipient" to body.getAsJsonObject("mail")["recipient"].asString,
                "expenses" to JsonArray().apply { expenses.forEach { add(it["id"]) } })
            company.entities.getOrPut("expense_reports") { LinkedHashMap() }[report["id"].asString] = report
            200 to JsonObject()
        }
        call.method != "GET" -> null
        // The expense categories (network/response/GetCategoryExpenseResponse): each one that the company's stored expenses hold.
        call.path == "/expenses/categories" -> 200 to obj("expense_categories" to JsonArray().apply {
            company.entities["expenses"].orEmpty().values.mapNotNull { string(it, "content", "category") }.filter { it.isNotBlank() }.distinct().forEach { add(it) }
        })
        // The cancellation offer (network/response/OfferResponse): the next three months of the company's plan at half price, or
        // its cancellation.
        call.path == "/pricing/offers/cancellation_winback" -> {
            val plan = company.plan["plan_name"].asString
            200 to obj("offer" to obj("id" to "winback_${company.plan["plan_duration_unit"].asString}", "header" to "Before you go",
                "body" to "Stay on $plan and pay half price for the next 3 months.", "ctas" to JsonArray().apply {
                    add(obj("id" to "stay", "type" to "primary", "title" to "Stay for half price", "uri" to "i2g://purchase?p=winback"))
                    add(obj("id" to "cancel", "type" to "secondary", "title" to "Cancel my plan", "uri" to "i2g://navigate/settings?c=cancel_subscription"))
                }))
        }
        // The help centre's contact details (network/response/HelpCenterResponse): the replacement has no phone line to offer.
        call.path == "/help_center" -> 200 to JsonObject()
        call.path == "/braze/get_subscription_status" -> 200 to obj("success" to true, "status" to commsPreferences(call)["status"].asString)
        // The replacement's own email groups, each with the user's subscription.
        call.path == "/braze/get_subscriptions" -> 200 to obj("success" to true, "groups" to JsonArray().apply {
            emailGroups.forEach { (id, name, description) ->
                add(obj("id" to id, "name" to name, "description" to description, "channel" to "email",
                    "status" to commsPreferences(call).getAsJsonObject("groups")[id].asString))
            }
        })
        // Reports (network/response/ReportsDashboardResponse): one card of summaries computed from the stored invoices.
        call.path == "/reports/dashboards/mobile" -> {
            val invoices = company.entities["invoices"].orEmpty().values
            fun amount(invoice: JsonObject, key: String) = invoice.getAsJsonObject("latest_calculation_results")
                ?.let { if (key == "total") it[key] else it.getAsJsonObject("payments")?.get(key) }?.takeIf { !it.isJsonNull }?.asLong ?: 0L
            val total = invoices.sumOf { amount(it, "total") }
            val paid = invoices.sumOf { amount(it, "amount_paid") }
            200 to obj("dashboard" to obj("currency_info" to obj("currency_code" to call.query["currency_code"].orEmpty().ifEmpty { "USD" },
                    "available_currency_codes" to JsonArray()),
                "report_list" to JsonArray().apply { reports.forEach { (type, report) -> add(obj("label" to report.first, "value" to type)) } },
                "entries" to JsonArray().apply {
                    add(obj("title" to "Invoices", "content" to JsonArray().apply {
                        add(obj("type" to "summary", "label" to "Invoiced", "sub_label" to "${invoices.size} invoices", "total" to total))
                        add(obj("type" to "summary", "label" to "Paid", "total" to paid))
                        add(obj("type" to "summary", "label" to "Outstanding", "total" to total - paid))
                    }))
                }))
        }
        // One report (network/response/ReportResponse), by its type.
        call.path.startsWith("/reports/") && call.path.split('/').size == 3 ->
            report(company, call.path.split('/')[2])?.let { 200 to obj("report" to it) } ?: (404 to error("not_found", call.path))
        // Refer a friend (network/response/ReferAFriendResponse): the invitation carries the company's own link.
        call.path == "/refer_a_friend" -> 200 to obj("refer_a_friend" to obj("labels" to obj(
            "title" to "Refer a friend", "overview" to "Share your link ${url}refer/${company.id} with other businesses.",
            "cta_raf_screen" to "Share your link", "invite_message" to "Join me on the app: ${url}refer/${company.id}")))
        call.path == "/business/reviews" -> 200 to obj("reviews" to JsonArray().apply { reviews.values.forEach { add(it) } })
        call.path == "/business/reviews/settings" ->
            200 to obj("review_settings" to (reviewSettings["settings"] ?: obj("payment_review_enabled" to false)))
        // The summary averages the company's own reviews.
        call.path == "/business/reviews/summary" -> {
            fun average(vararg path: String) = reviews.values.map { review ->
                path.fold(review as JsonElement?) { node, key -> node?.takeIf { it.isJsonObject }?.asJsonObject?.get(key) }
                    ?.takeIf { it.isJsonPrimitive }?.asDouble ?: 0.0
            }.average().takeIf { !it.isNaN() } ?: 0.0
            val structured = JsonObject().apply {
                listOf("communication", "punctuality", "professionalism", "quality", "value").forEach {
                    addProperty("${it}_rating", average("structured_ratings", "${it}_rating"))
                }
            }
            200 to obj("ratings" to obj("star_rating" to average("star_rating"), "structured_ratings" to structured),
                "statistics" to obj("number_of_reviews" to reviews.size))
        }
        call.path.startsWith("/business/reviews/") && call.path.split('/').size == 4 -> {
            val review = reviews[call.path.split('/')[3]] ?: return 404 to error("not_found", call.path)
            200 to obj("review" to review)
        }
        else -> null
    }
}

// The plans on sale, by the name that a purchase link (i2g://purchase?p=NAME) gives: each its store product.
private val plans = mapOf("monthly" to "evmemex.plus.monthly", "yearly" to "evmemex.plus.yearly")

// The tax year a date falls in: one that does not start on 1 January (the company's tax_year_start) ends on its start in the
// year it names.
internal fun taxYear(company: LocalServer.Company, date: LocalDate): Int {
    val start = company.settings.getAsJsonObject("content")?.getAsJsonObject("company_settings")?.getAsJsonObject("tax_year_start")
    val (month, day) = listOf("month", "day").map { start?.get(it)?.takeIf { value -> !value.isJsonNull }?.asInt ?: 1 }
    return date.year + if ((month != 1 || day != 1) && !date.isBefore(LocalDate.of(date.year, month, day))) 1 else 0
}

// The company's paywall page (its purchase link): the plans on sale, each a purchase link, which its script reports to the app's
// web view (paywall/PaywallJSInterceptor) with the company's paywall type.
internal fun paywallPage(company: LocalServer.Company): Pair<Int, JsonElement> {
    val tracking = JsonObject().apply {
        add("paywall_type", company.payloads.getAsJsonObject("paywall")["paywall_type"])
        add("buttons", JsonArray().apply { plans.keys.forEach { add(JsonObject().apply { addProperty("url", "i2g://purchase?p=$it") }) } })
    }
    return 200 to JsonPrimitive(plans.keys.joinToString("", "<html><head><title>Upgrade</title></head><body><h1>Choose your plan</h1>",
        "<script>Android.growthPaywallTrackingAndroid('$tracking')</script></body></html>") { "<p><a href=\"i2g://purchase?p=$it\">${it.replaceFirstChar(Char::uppercase)}</a></p>" })
}

// The support desk (I2GEnvironment.zendeskUrl), which the app's support SDK reaches: it keeps each upload, and each request with its
// text, its requester's email and uploads that it keeps, and answers with what it kept.
internal fun LocalServer.supportRequest(path: String, body: JsonObject): Pair<Int, JsonElement> {
    val id = UUID.randomUUID().toString()
    if (path.endsWith("/uploads")) {
        supportDesk.getOrPut("uploads") { LinkedHashMap() }[id] = body.deepCopy().apply { addProperty("token", id) }
        return 201 to obj("upload" to supportDesk.getValue("uploads").getValue(id))
    }
    val request = body.getAsJsonObject("request").deepCopy()
    val comment = request.getAsJsonObject("comment")
    if (comment?.get("body")?.asString.isNullOrBlank() || request.getAsJsonObject("requester")?.get("email")?.asString.isNullOrBlank() ||
        comment!!.getAsJsonArray("uploads")?.any { it.asString !in supportDesk["uploads"].orEmpty() } == true) {
        return 422 to error("RecordInvalid", "A request needs its description, its requester's email and uploads that the desk holds.")
    }
    request.addProperty("id", id)
    request.addProperty("status", "new")
    request.addProperty("created_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
    supportDesk.getOrPut("requests") { LinkedHashMap() }[id] = request
    return 201 to obj("request" to request)
}

// The reports on offer, by type: each its name, the label of its first column and that column's field of an invoice.
private val reports = mapOf("invoices" to Triple("Invoices", "Invoice", listOf("content", "doc_number")),
    "clients" to Triple("Sales by client", "Client", listOf("content", "billing", "name")))

// A report computed from the stored invoices: one row per invoice or client with what it was invoiced, paid and owes, and a row of totals.
private fun LocalServer.report(company: LocalServer.Company, type: String): JsonObject? {
    val (name, label, field) = reports[type] ?: return null
    val sums = company.entities["invoices"].orEmpty().values.groupBy { string(it, *field.toTypedArray()).orEmpty() }.mapValues { (_, invoices) ->
        val (total, paid) = invoices.sumOf(::total) to invoices.sumOf(::paid)
        listOf(total, paid, total - paid)
    }
    fun row(vararg cells: Any) = JsonArray().apply { cells.forEach { add(it.toString()) } }
    val table = obj("title" to name, "headers" to JsonArray().apply {
            listOf(label to "string", "Invoiced" to "currency", "Paid" to "currency", "Outstanding" to "currency").forEach { (text, kind) -> add(obj("label" to text, "type" to kind)) }
        },
        "rows" to JsonArray().apply { sums.forEach { (key, amounts) -> add(row(key, *amounts.toTypedArray())) } },
        "urls" to JsonArray(),
        "footers" to JsonArray().apply { add(row("Total", *(0..2).map { i -> sums.values.sumOf { it[i] } }.toTypedArray())) })
    return obj("title" to name, "name" to name, "tables" to JsonArray().apply { add(table) })
}

// The help centre (I2GEnvironment.supportUrl), a web page the app opens in a browser: the replacement's own articles.
internal fun helpCentrePage(): Pair<Int, JsonElement> = 200 to JsonPrimitive(articles.joinToString("", "<html><head><title>Help centre</title></head><body><h1>Help centre</h1>",
    "</body></html>") { (title, text) -> "<h2>$title</h2><p>$text</p>" })

private val articles = listOf(
    "Send your first invoice" to "Tap + on the Invoices tab, add a client and an item, then tap Send.",
    "Get paid online" to "Turn on card payments in Settings, under Payment options, and your invoices carry a Pay now button.",
    "Set up your taxes" to "Open Settings, then Taxes, and add each tax rate you charge. New documents use them.")

private val emailGroups = listOf(Triple("product_news", "Product news", "New features and improvements"),
    Triple("tips", "Tips and offers", "Ideas to get paid faster, and offers"))

// A user's communication preferences in the company: opted in to email and to each group until they change it.
private fun LocalServer.commsPreferences(call: LocalServer.Call) =
    call.company.entities.getOrPut("comms_preferences") { LinkedHashMap() }.getOrPut(call.user.id) {
        obj("status" to "opted_in", "groups" to JsonObject().apply { emailGroups.forEach { addProperty(it.first, "Subscribed") } })
    }
