// Stand-in for the app's own servers (see LocalServer.kt): the payments and money routes, answered from the company's state.
package localserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.net.URLEncoder
import java.util.UUID

internal fun LocalServer.paymentRoutes(call: LocalServer.Call): Pair<Int, JsonElement>? {
    val parts = call.path.trim('/').split('/')
    val company = call.company
    return when {
        // A manual transaction is kept on its invoice and changes the invoice's amount paid and balance due.
        parts.size >= 4 && parts[0] == "invoices" && parts[2] == "payments" && parts[3] == "manual_transactions" -> {
            val invoice = company.entities["invoices"]?.get(parts[1]) ?: return 404 to error("not_found", call.path)
            val payments = invoice["payments"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject().also { invoice.add("payments", it) }
            val transactions = payments["transactions"]?.takeIf { it.isJsonArray }?.asJsonArray
                ?: JsonArray().also { payments.add("transactions", it) }
            val transaction = when (call.method) {
                "POST" -> call.body!!.asJsonObject.deepCopy().apply {
                    addProperty("transaction_id", UUID.randomUUID().toString())
                    addProperty("type", "payment"); addProperty("method", "manual_payment"); addProperty("status", "succeeded")
                    addProperty("available_action", "delete_manual_payment")
                    transactions.add(this)
                }
                "DELETE" -> transactions.map { it.asJsonObject }.firstOrNull { it["transaction_id"]?.asString == parts.getOrNull(4) }
                    ?.also { transactions.remove(it) } ?: return 404 to error("not_found", call.path)
                else -> return null
            }
            settle(invoice, transactions)
            200 to obj("transaction" to transaction)
        }
        // The company's deposits not yet matched to an invoice (each kept as the bank reported it).
        call.method == "GET" && call.path == "/payments/transactions/unmatched" ->
            200 to obj("unmatched_transactions" to stored(company, "unmatched_transactions"))
        // Part or all of a deposit applied to an invoice: it becomes one of the invoice's payments and leaves the unmatched list once used up.
        call.method == "POST" && parts.size == 4 && parts[0] == "payments" && parts[1] == "transactions" && parts[3] == "match" -> {
            val deposits = company.entities.getOrPut("unmatched_transactions") { LinkedHashMap() }
            val deposit = deposits[parts[2]] ?: return 404 to error("not_found", call.path)
            val body = call.body!!.asJsonObject
            val invoice = company.entities["invoices"]?.get(body["document_id"].asString) ?: return 404 to error("not_found", call.path)
            val amount = body["amount_to_match"].asLong
            val payments = invoice["payments"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject().also { invoice.add("payments", it) }
            val transactions = payments["transactions"]?.takeIf { it.isJsonArray }?.asJsonArray
                ?: JsonArray().also { payments.add("transactions", it) }
            transactions.add(obj("transaction_id" to parts[2], "amount" to amount, "type" to "payment", "method" to "bank_transfer",
                "status" to "succeeded", "date" to deposit["created_timestamp"].asString))
            settle(invoice, transactions)
            val left = deposit["unmatched_amount"].asLong - amount
            if (left <= 0) deposits.remove(parts[2]) else deposit.addProperty("unmatched_amount", left)
            200 to obj("unmatched_transactions" to stored(company, "unmatched_transactions"))
        }
        // The company's payment methods, turned on and off and kept in its settings; an ineligible method stays off.
        call.method == "POST" && call.path in setOf("/settings/card_payments", "/settings/card_payment", "/settings/ach_debit",
            "/settings/paypal_ec") -> {
            val body = call.body!!.asJsonObject
            val payments = company.settings.child("content").child("company_settings").child("payments")
            val method = when (call.path) {
                "/settings/ach_debit" -> payments.child("ach_debit")
                "/settings/paypal_ec" -> payments
                else -> payments.child("card_payments").child("stripe")
            }
            val enabled = (body["payments_enabled_by_user"] ?: body["enabled"] ?: body["paypal_ec_enabled"]).asBoolean
            when {
                method["status"]?.asString == "ineligible" -> return 422 to error("ineligible", "payment method not offered to this company")
                method === payments -> {
                    payments.addProperty("paypal_ec_enabled", enabled)
                    body["paypal_ec_email"]?.takeIf { !it.isJsonNull }?.let { payments.add("paypal_ec_email", it) }
                }
                else -> {
                    method.addProperty("status", if (enabled) "enabled" else "disabled")
                    // Bank transfers go through the card provider: offered once card payments are on.
                    if (enabled && payments.child("ach_debit")["status"]?.asString == "ineligible") {
                        payments.child("ach_debit").addProperty("status", "disabled")
                    }
                }
            }
            company.settings.addProperty("revision_id", UUID.randomUUID().toString())
            200 to obj("payments" to payments)
        }
        // The card provider's onboarding page for this company's account, which returns to the app's return link once done.
        call.method == "GET" && call.path in setOf("/settings/card_payment/onboarding_url", "/payments/stripe/onboarding_url") ->
            200 to obj("url" to "https://connect.stripe.com/setup/${company.id}?return_url=${URLEncoder.encode(call.query["return_url"].orEmpty(), "UTF-8")}")
        // PayPal's onboarding page while the company's PayPal account is not linked; once linked, its payments settings.
        call.method == "GET" && call.path == "/settings/paypal_ec/onboarding" -> {
            val payments = company.settings.child("content").child("company_settings").child("payments")
            if (payments["paypal_ec_status"]?.asString == "completed") 200 to obj("payments" to payments)
            else 200 to obj("onboarding_url" to "https://www.paypal.com/bizsignup/partner/entry?referralToken=${company.id}")
        }
        else -> null
    }
}

// An invoice's amount paid and balance due follow its transactions.
private fun settle(invoice: JsonObject, transactions: JsonArray) {
    val calculation = invoice["latest_calculation_results"]?.takeIf { it.isJsonObject }?.asJsonObject
        ?: JsonObject().also { invoice.add("latest_calculation_results", it) }
    val paid = transactions.sumOf { it.asJsonObject["amount"]?.asLong ?: 0L }
    val balance = (calculation["total"]?.asLong ?: 0L) - paid
    calculation.add("payments", (calculation["payments"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()).apply {
        addProperty("amount_paid", paid); addProperty("outstanding_balance", balance); addProperty("is_fully_paid", balance <= 0)
    })
    invoice.addProperty("revision_id", UUID.randomUUID().toString())
}

private fun JsonObject.child(name: String): JsonObject =
    this[name]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject().also { add(name, it) }
