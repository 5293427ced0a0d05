// Stand-in for the app's own servers (see LocalServer.kt): the settings, reports, websites, referrals, plans and help routes, answered from the company's state.
package localserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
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
            val sku = plans[name] ?: return 404 to error("not_found", "No plan $name")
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
        // An expense report (network/ExportExpensesPayload) of a tax year (-1: all of them) to be emailed to its recipient, kept with
        // the company with the expenses it holds: a tax year that does not start on 1 January ends on its start in the year it names.
        call.path == "/exports/expense_report" && call.method == "POST" -> {
            val body = call.body!!.asJsonObject
            val year = body["tax_year"].asInt
            val start = company.settings.getAsJsonObject("content")?.getAsJsonObject("company_settings")?.getAsJsonObject("tax_year_start")
            val (month, day) = listOf("month", "day").map { start?.get(it)?.takeIf { value -> !value.isJsonNull }?.asInt ?: 1 }
            val expenses = company.entities["expenses"].orEmpty().values.filter { expense ->
                val date = expense.getAsJsonObject("content")?.get("date")?.takeIf { it.isJsonPrimitive }?.asString?.take(10)?.let(LocalDate::parse)
                year == -1 || date != null && year == date.year + if ((month != 1 || day != 1) && !date.isBefore(LocalDate.of(date.year, month, day))) 1 else 0
            }
            val report = obj("id" to UUID.randomUUID().toString(), "tax_year" to year, "recipient" to body.getAsJsonObject("mail")["recipient"].asString,
                "expenses" to JsonArray().apply { expenses.forEach { add(it["id"]) } })
            company.entities.getOrPut("expense_reports") { LinkedHashMap() }[report["id"].asString] = report
            200 to JsonObject()
        }
        call.method != "GET" -> null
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
                "report_list" to JsonArray(),
                "entries" to JsonArray().apply {
                    add(obj("title" to "Invoices", "content" to JsonArray().apply {
                        add(obj("type" to "summary", "label" to "Invoiced", "sub_label" to "${invoices.size} invoices", "total" to total))
                        add(obj("type" to "summary", "label" to "Paid", "total" to paid))
                        add(obj("type" to "summary", "label" to "Outstanding", "total" to total - paid))
                    }))
                }))
        }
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
private val plans = mapOf("monthly" to "evmemex.plus.monthly", "yearly" to "evmemex.plus.yearly", "winback" to "evmemex.plus.monthly.winback")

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
