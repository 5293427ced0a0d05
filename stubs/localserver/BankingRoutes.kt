// Stand-in for the app's own servers (see LocalServer.kt): the company's money account (its card payments' balance, limits,
// transactions and payouts, its tax forms and its business bank account), answered from the company's state.
package localserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Random
import java.util.UUID

internal fun LocalServer.bankingRoutes(call: LocalServer.Call): Pair<Int, JsonElement>? {
    if (call.path !in setOf("/i2g_money/context", "/banking/adyen/transactions", "/i2g_money/instant_transfer",
            "/banking/adyen/tax_form_years", "/banking/adyen/tax_form", "/i2g_money/banking/webview", "/banking/unit/transactions",
            "/banking/unit/statements", "/i2g_money/submit_naics_code")) return null
    val company = call.company
    val money = money(company)
    // The account's limits on payouts, set when the account is first read.
    val account = money.getOrPut("account") {
        obj("daily_limit" to 1_000_000L, "monthly_limit" to 5_000_000L, "id" to UUID.randomUUID().toString())
    }
    val payments = invoicePayments(company, "credit_card")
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
                    // Its card's type as the list names types (visa, master_card, amex), any other as unknown.
                    "payment" to obj("payment_method" to "credit_card", "card_type" to (payment["credit_card_type"]?.asString
                        ?.takeIf { it in setOf("visa", "master_card", "amex") } ?: "unknown"),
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
            money[id] = obj("id" to id, "type" to "payout", "amount" to amount - fee, "fee_amount" to fee, "fee_percentage" to PAYOUT_FEE_PERCENTAGE,
                "date" to OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
            200 to context(company, account, money.values.filter { it["type"]?.asString == "payout" }, balance - amount)
        }
        // The industry code the company gives for its card payments, kept as its own.
        call.method == "POST" && call.path == "/i2g_money/submit_naics_code" -> {
            company.naicsCode = call.body!!.asJsonObject["naics_code"].asString
            200 to context(company, account, payouts, balance)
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
        // The business bank's application form for the company; issuing it opens the company's application, which then
        // waits on the business's details and documents until the bank decides on it.
        call.method == "GET" && call.path == "/i2g_money/banking/webview" -> {
            val banking = bankingSettings(company)
            if ((banking["application_status"]?.asString ?: "not_applied") == "not_applied") {
                banking.addProperty("application_status", "awaiting_documents")
                company.settings.addProperty("revision_id", UUID.randomUUID().toString())
            }
            200 to obj("webview" to obj("url" to "${url}i2g_money/banking/application?company=${company.id}", "encrypted_account_id" to company.id))
        }
        // The business bank account's transactions, newest first, with its balance.
        call.method == "GET" && call.path == "/banking/unit/transactions" -> {
            bankAccount(company) ?: return 404 to error("not_found", "No bank account opened")
            val transactions = bankTransactions(company)
            200 to obj("partner_bank_account_summary" to obj("available" to transactions.sumOf { it["amount"].asLong }, "pending" to 0L),
                "transactions" to JsonArray().apply { transactions.sortedByDescending { it["created_date"].asString }.forEach { add(it) } })
        }
        // The business bank account's monthly statements: one for each month it had transactions in.
        call.method == "GET" && call.path == "/banking/unit/statements" -> {
            bankAccount(company) ?: return 404 to error("not_found", "No bank account opened")
            200 to obj("statements" to JsonArray().apply { bankTransactions(company).map { it["created_date"].asString.take(7) }.distinct().sorted()
                .forEach { add(obj("id" to it, "period" to it)) } })
        }
        else -> null
    }
}

private fun bankingSettings(company: LocalServer.Company): JsonObject {
    val payments = company.settings.getAsJsonObject("content").getAsJsonObject("company_settings").getAsJsonObject("payments")
    // The app's settings may carry i2g_money as null (its model's i2gMoney is optional): that is an account with none yet.
    return payments.child("i2g_money").child("banking")
}

// The business bank account that the partner bank opens for the company once it has approved the company's application:
// its own account number and its debit card.
private fun LocalServer.bankAccount(company: LocalServer.Company): JsonObject? {
    if (bankingSettings(company)["application_status"]?.asString != "approved") return null
    return money(company).getOrPut("banking_account") {
        bankingSettings(company).addProperty("account_status", "active")
        company.settings.addProperty("revision_id", UUID.randomUUID().toString())
        val random = Random()
        // Its limits on money sent out of it (by transfer or card), set when it opens.
        obj("name" to "Partner Bank", "routing_number" to PARTNER_BANK_ROUTING_NUMBER, "daily_limit" to 500_000L, "monthly_limit" to 2_500_000L,
            "account_number" to (1..10).joinToString("") { random.nextInt(10).toString() }, "currency" to "USD",
            "card_id" to UUID.randomUUID().toString(), "card_number_last4" to (1..4).joinToString("") { random.nextInt(10).toString() })
    }
}

// The partner bank's routing number, which every account it opens carries.
private const val PARTNER_BANK_ROUTING_NUMBER = "084106768"

// The business bank account's transactions: the company's invoices paid by bank transfer, each a credit to the account.
private fun LocalServer.bankTransactions(company: LocalServer.Company): List<JsonObject> =
    invoicePayments(company, "bank_transfer").map { (invoice, payment) ->
        val content = invoice.getAsJsonObject("content")
        obj("id" to payment["transaction_id"].asString, "type" to "originated_ach_transaction",
            "created_date" to (payment["datetime"] ?: payment["date"]).asString, "direction" to "credit",
            "amount" to payment["amount"].asLong, "currency" to "USD", "status" to "succeeded",
            "title" to (content.getAsJsonObject("billing")?.get("name")?.asString ?: ""),
            "subtitle" to "Invoice ${content["doc_number"]?.asString ?: ""}", "document_id" to invoice["id"].asString)
    }

// The payments by one method (credit_card, bank_transfer, paypal_ec) that the company's invoices hold: each invoice with one of its
// succeeded transactions by that method.
internal fun invoicePayments(company: LocalServer.Company, method: String): List<Pair<JsonObject, JsonObject>> =
    company.entities["invoices"].orEmpty().values.flatMap { invoice ->
        invoice["payments"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("transactions")?.takeIf { it.isJsonArray }?.asJsonArray
            ?.map { it.asJsonObject }.orEmpty()
            .filter { it["method"]?.asString == method && it["status"]?.asString == "succeeded" }.map { invoice to it }
    }

// An instant payout costs 1.5% of its amount, at least a dollar (as the app tells the user).
internal const val PAYOUT_FEE_PERCENTAGE = 1.5
private fun payoutFee(amount: Long) = maxOf(100L, (amount * PAYOUT_FEE_PERCENTAGE / 100).toLong())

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
        "ccp" to obj("payment_rails" to company.paymentRails, "payout_limits" to limits).apply { company.naicsCode?.let { addProperty("naics_code", it) } },
        "banking" to (bankAccount(company)?.let { bank ->
            // All its transactions are credits, so none of its limits on money sent out is used.
            val outbound = obj("daily" to bank["daily_limit"].asLong, "monthly" to bank["monthly_limit"].asLong)
            obj(
            "partner_bank_account" to obj("name" to bank["name"].asString, "routing_number" to bank["routing_number"].asString,
                "account_number" to bank["account_number"].asString, "currency" to bank["currency"].asString),
            "partner_bank_account_summary" to obj("available" to bankTransactions(company).sumOf { it["amount"].asLong }, "pending" to 0L,
                "payout_limit_hit" to false, "ach_outbound" to obj("total_limit" to outbound, "remaining_limit" to outbound)),
            "debit_cards" to JsonArray().apply { add(obj("card_id" to bank["card_id"].asString, "card_number_last4" to bank["card_number_last4"].asString,
                "type" to "business", "status" to "active")) }) } ?: obj("debit_cards" to JsonArray())),
        "instant_transfer" to obj("available_amount" to balance, "payout_fee" to payoutFee(balance))).apply {
        money(company)["external_bank_account"]?.let { add("external_bank_account", it) }
        money(company)["micro_deposit"]?.let { addProperty("micro_deposit_flow_started", it["started"].asString) }
    }
}
