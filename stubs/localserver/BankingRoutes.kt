// Stand-in for the app's own servers (see LocalServer.kt): the company's money account (its card payments' balance, limits,
// transactions and payouts, its tax forms and its business bank account), answered from the company's state.
package localserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID

internal fun LocalServer.bankingRoutes(call: LocalServer.Call): Pair<Int, JsonElement>? {
    if (call.path !in setOf("/i2g_money/context", "/banking/adyen/transactions", "/i2g_money/instant_transfer",
            "/banking/adyen/tax_form_years", "/banking/adyen/tax_form")) return null
    val company = call.company
    val money = company.entities.getOrPut("i2g_money") { LinkedHashMap() }
    // The account's limits on payouts, set when the account is first read.
    val account = money.getOrPut("account") {
        obj("daily_limit" to 1_000_000L, "monthly_limit" to 5_000_000L, "id" to UUID.randomUUID().toString())
    }
    val payments = cardPayments(company)
    val payouts = money.values.filter { it["type"]?.asString == "payout" }
    val currency = payments.firstOrNull()?.second?.get("currency_code")?.asString ?: "USD"
    val balance = payments.sumOf { it.second["amount"].asLong } - payouts.sumOf { it["amount"].asLong + it["fee_amount"].asLong }
    return when {
        call.method == "GET" && call.path == "/i2g_money/context" -> 200 to context(company, account, payouts, balance)
        // The card payments' balance and the account's transactions (its card payments and its payouts), newest first.
        call.method == "GET" && call.path == "/banking/adyen/transactions" -> {
            val transactions = payments.map { (invoice, payment) ->
                val content = invoice.getAsJsonObject("content")
                obj("id" to payment["transaction_id"].asString, "created_date" to payment["datetime"].asString, "type" to "payment",
                    "status" to payment["status"].asString,
                    "payment" to obj("payment_method" to "credit_card", "card_type" to (payment["credit_card_type"]?.asString ?: "unknown"),
                        "card_last_4" to (payment["card_last_four"]?.asString ?: ""), "amount_paid" to payment["amount"].asLong,
                        "total_received" to payment["amount"].asLong, "currency" to currency),
                    "document" to obj("document_id" to invoice["id"].asString, "document_type" to "invoice",
                        "document_number" to (content["doc_number"]?.asString ?: "")),
                    "info" to obj("title" to (content.getAsJsonObject("billing")?.get("name")?.asString ?: ""),
                        "subtitle" to "Invoice ${content["doc_number"]?.asString ?: ""}"))
            } + payouts.map { payout ->
                obj("id" to payout["id"].asString, "created_date" to payout["date"].asString, "type" to "payout", "status" to "succeeded",
                    "payout" to obj("amount" to payout["amount"].asLong, "fee_amount" to payout["fee_amount"].asLong, "method" to "rtp",
                        "currency" to currency),
                    "info" to obj("title" to "Instant payout", "subtitle" to "To your bank account"))
            }
            200 to obj("partner_bank_account_summary" to obj("available" to JsonArray().apply { add(obj("amount" to balance, "currency" to currency)) },
                    "pending" to JsonArray(), "on_hold" to JsonArray()),
                "transactions" to JsonArray().apply { transactions.sortedByDescending { it["created_date"].asString }.forEach { add(it) } })
        }
        // An instant payout of the available balance, less its fee, to the linked bank account; within the account's limits.
        call.method == "POST" && call.path == "/i2g_money/instant_transfer" -> {
            val amount = call.body!!.asJsonObject["amount"].asLong
            val fee = payoutFee(amount)
            val remaining = remaining(account, payouts)
            if (amount <= fee || amount > balance || amount > remaining.first || amount > remaining.second) {
                return 422 to error("invalid_amount", "The amount is more than the balance or the limits allow")
            }
            val id = UUID.randomUUID().toString()
            money[id] = obj("id" to id, "type" to "payout", "amount" to amount - fee, "fee_amount" to fee,
                "date" to OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString())
            200 to context(company, account, money.values.filter { it["type"]?.asString == "payout" }, balance - amount)
        }
        // The years in which the company took card payments, each with its 1099-K form.
        call.method == "POST" && call.path == "/banking/adyen/tax_form_years" ->
            200 to obj("years" to JsonArray().apply { payments.map { it.second["datetime"].asString.take(4).toInt() }.distinct().sorted().forEach { add(it) } })
        // The year's 1099-K: the card payments the company took in that year, month by month, with their total.
        call.method == "POST" && call.path == "/banking/adyen/tax_form" -> {
            val year = call.body!!.asJsonObject["year"].asInt.toString()
            val ofYear = payments.filter { it.second["datetime"].asString.startsWith(year) }
            if (ofYear.isEmpty()) return 400 to error("form_unavailable", "No card payments in $year")
            fun dollars(cents: Long) = String.format("%d.%02d", cents / 100, cents % 100)
            val months = ofYear.groupBy { it.second["datetime"].asString.substring(5, 7) }.toSortedMap()
            200 to JsonPrimitive(pdf(listOf("Form 1099-K $year", call.company.settings.getAsJsonObject("content")
                ?.getAsJsonObject("company_info")?.get("name")?.takeIf { it.isJsonPrimitive }?.asString ?: company.name,
                "Number of payment transactions ${ofYear.size}", "Gross amount ${dollars(ofYear.sumOf { it.second["amount"].asLong })}") +
                months.map { (month, list) -> "Month $month  ${dollars(list.sumOf { it.second["amount"].asLong })}" }))
        }
        else -> null
    }
}

// The card payments that the company's invoices hold: each invoice with one of its card transactions.
private fun cardPayments(company: LocalServer.Company): List<Pair<JsonObject, JsonObject>> =
    company.entities["invoices"].orEmpty().values.flatMap { invoice ->
        invoice["payments"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("transactions")?.takeIf { it.isJsonArray }?.asJsonArray
            ?.map { it.asJsonObject }.orEmpty()
            .filter { it["method"]?.asString == "credit_card" && it["status"]?.asString == "succeeded" }.map { invoice to it }
    }

// An instant payout costs 1.5% of its amount, at least a dollar (as the app tells the user).
private fun payoutFee(amount: Long) = maxOf(100L, amount * 15 / 1000)

// What the account may still pay out today and this month.
private fun remaining(account: JsonObject, payouts: List<JsonObject>): Pair<Long, Long> {
    val now = OffsetDateTime.now().toString()
    fun since(prefix: String) = payouts.filter { it["date"].asString.startsWith(prefix) }.sumOf { it["amount"].asLong + it["fee_amount"].asLong }
    return account["daily_limit"].asLong - since(now.take(10)) to account["monthly_limit"].asLong - since(now.take(7))
}

// The money account as the app reads it: card payments' payout limits, the instant payout's amount and fee, the bank account linked.
private fun LocalServer.context(company: LocalServer.Company, account: JsonObject, payouts: List<JsonObject>, balance: Long): JsonObject {
    val (daily, monthly) = remaining(account, payouts)
    val limits = obj("total_limit" to obj("daily" to account["daily_limit"].asLong, "monthly" to account["monthly_limit"].asLong),
        "remaining_limit" to obj("daily" to daily, "monthly" to monthly))
    return obj("activities_calculated" to obj("increase_limit_request_allowed" to true),
        "ccp" to obj("payment_rails" to "i2g", "payout_limits" to limits),
        "banking" to obj("debit_cards" to JsonArray()),
        "instant_transfer" to obj("available_amount" to balance, "payout_fee" to payoutFee(balance))).apply {
        company.entities["i2g_money"]?.get("external_bank_account")?.let { add("external_bank_account", it) }
    }
}
