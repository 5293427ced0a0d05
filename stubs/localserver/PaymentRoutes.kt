// Stand-in for the app's own servers (see LocalServer.kt): the payments and money routes, answered from the company's state.
package localserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.net.URLEncoder
import java.time.Instant
import java.time.temporal.ChronoUnit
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
        // An estimate's deposit marked paid by hand: what remains of it becomes one of the estimate's payments and its deposit
        // reads paid; the estimate is then converted to a new invoice holding that payment, which the estimate links to.
        call.method == "POST" && parts.size == 5 && parts[0] == "estimates" && parts[2] == "payments" && parts[4] == "deposit" -> {
            val estimate = company.entities["estimates"]?.get(parts[1]) ?: return 404 to error("not_found", call.path)
            val deposit = estimate.getAsJsonObject("latest_calculation_results")?.getAsJsonObject("payments")?.getAsJsonObject("deposit")
                ?.takeIf { (it["amount_remaining"]?.asLong ?: 0L) > 0 } ?: return 422 to error("no_deposit_due", "No deposit due on this estimate")
            val amount = deposit["amount_remaining"].asLong
            val body = call.body!!.asJsonObject
            val transactions = estimate.child("payments")["transactions"]?.takeIf { it.isJsonArray }?.asJsonArray
                ?: JsonArray().also { estimate.child("payments").add("transactions", it) }
            val transaction = obj("transaction_id" to UUID.randomUUID().toString(), "amount" to amount, "type" to "payment",
                "method" to "manual_payment", "method_detail" to body["method_name"].asString, "status" to "succeeded",
                "is_deposit" to true, "available_action" to "delete_manual_payment", "datetime" to body["datetime"])
            transactions.add(transaction)
            settle(estimate, transactions)
            deposit.addProperty("amount_paid", (deposit["amount_paid"]?.asLong ?: 0L) + amount)
            deposit.addProperty("amount_remaining", 0L); deposit.addProperty("state", "paid")
            // The invoice: the estimate's copy, numbered as a new invoice, known to the app by a local id of its own.
            val copy = estimate.deepCopy().apply {
                addProperty("local_id", UUID.randomUUID().toString()); child("header").addProperty("type", "invoice")
                child("content").remove("doc_number"); remove("states"); remove("linked_document_previews")
            }
            val invoice = documentRoutes(LocalServer.Call("POST", "/united_invoices", emptyMap(), obj("invoice" to copy), call.user, company,
                null))!!.second.asJsonObject.getAsJsonObject("created_invoice")
            settle(invoice, invoice.child("payments").getAsJsonArray("transactions"))
            val previews = estimate["linked_document_previews"]?.takeIf { it.isJsonArray }?.asJsonArray
                ?: JsonArray().also { estimate.add("linked_document_previews", it) }
            previews.add(obj("date_added" to Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(), "document" to obj(
                "id" to invoice["id"].asString, "reference_local_id" to invoice["local_id"].asString, "revision_id" to invoice["revision_id"].asString,
                "header" to obj("type" to "invoice", "state" to "synced"), "content" to obj("doc_number" to invoice.getAsJsonObject("content")["doc_number"].asString))))
            200 to obj("created_transaction" to obj("transaction_id" to transaction["transaction_id"].asString,
                "document_id" to invoice["id"].asString))
        }
        // The company's deposits not yet matched to an invoice (each kept as the bank reported it).
        call.method == "GET" && call.path == "/payments/transactions/unmatched" ->
            200 to obj("unmatched_transactions" to stored(company, "unmatched_transactions"))
        // One of the card payments account's transactions (a card payment, or a payout with its fee) as the account's list gives it,
        // with the client of the payment's invoice, or the payout's fee percentage (the list's model reads that field as a whole number, so the list leaves it out).
        call.method == "GET" && parts.size == 3 && parts[0] == "payments" && parts[1] == "transactions" -> {
            val listed = bankingRoutes(LocalServer.Call("GET", "/banking/adyen/transactions", emptyMap(), null, call.user, company, null))!!
            val transaction = listed.second.asJsonObject.getAsJsonArray("transactions").map { it.asJsonObject }
                .firstOrNull { it["id"].asString == parts[2] } ?: return 404 to error("not_found", call.path)
            transaction.getAsJsonObject("document")?.let { document -> company.entities["invoices"]?.get(document["document_id"].asString)
                ?.let { string(it, "content", "billing", "reference", "id") }?.let { document.addProperty("client_id", it) } }
            money(company)[parts[2]]?.get("fee_percentage")?.let { transaction.getAsJsonObject("payout")?.add("fee_percentage", it) }
            200 to obj("transaction" to transaction)
        }
        // A payment's receipt, emailed to its invoice's client, and a receipt's preview, emailed to the user: each kept in the
        // company's log of document events as a sent document's email is.
        call.method == "POST" && call.path in setOf("/payments/receipts", "/payments/receipts/preview") -> {
            val body = call.body!!.asJsonObject
            val preview = call.path.endsWith("/preview")
            val invoice = if (preview) body.getAsJsonObject("document")
                else company.entities["invoices"]?.get(body["document_id"].asString)?.takeIf { invoice ->
                    invoice["payments"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("transactions")?.takeIf { it.isJsonArray }?.asJsonArray
                        ?.any { it.asJsonObject["transaction_id"]?.asString == body["transaction_id"].asString } == true
                } ?: return 404 to error("not_found", call.path)
            val recipient = if (preview) call.user.email else string(invoice, "content", "billing", "email")
                ?: return 422 to error("no_recipient", "The invoice's client has no email address")
            company.entities.getOrPut("document_events") { LinkedHashMap() }[UUID.randomUUID().toString()] = obj(
                "document_id" to (string(invoice, "id") ?: ""), "type" to "invoice", "event" to if (preview) "receipt_preview" else "receipt",
                "date" to Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(),
                "payload" to body.deepCopy().apply { add("delivery_options", obj("recipients" to JsonArray().apply { add(recipient) })) })
            200 to JsonObject()
        }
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
        // The company's PayPal payments, newest first: each succeeded PayPal payment its invoices hold, with its invoice and client.
        call.method == "GET" && call.path == "/payments/paypal/transactions" -> 200 to obj("transactions" to JsonArray().apply {
            invoicePayments(company, "paypal_ec").map { (invoice, payment) -> Triple(invoice, payment, (payment["datetime"] ?: payment["date"]).asString) }
                .sortedByDescending { it.third }.forEach { (invoice, payment, date) ->
                    val content = invoice.getAsJsonObject("content")
                    add(obj("id" to payment["transaction_id"].asString, "type" to (payment["type"]?.asString ?: "payment"), "created_at" to date,
                        "amount" to payment["amount"].asLong, "currency" to (string(invoice, "content", "settings", "currency_code") ?: "USD"),
                        "document" to obj("document_id" to invoice["id"].asString, "document_type" to "invoice",
                            "document_number" to (content["doc_number"]?.asString ?: ""), "client_name" to (string(invoice, "content", "billing", "name") ?: ""))
                            .apply { string(invoice, "content", "billing", "reference", "id")?.let { addProperty("client_id", it) } }))
                }
        })
        // The in-house card payments application's web form for the company; issuing it opens the company's application,
        // which then waits on the business's details and documents.
        call.method == "GET" && call.path == "/i2g_money/ccp/webview" -> {
            val ccp = company.settings.child("content").child("company_settings").child("payments").child("i2g_money").child("ccp")
            if ((ccp["application_status"]?.asString ?: "not_applied") == "not_applied") {
                ccp.addProperty("application_status", "awaiting_documents")
                company.settings.addProperty("revision_id", UUID.randomUUID().toString())
            }
            200 to obj("webview" to obj("url" to "${url}i2g_money/ccp/application/${company.id}", "encrypted_account_id" to company.id))
        }
        // A code sent to the number the user verified, for the scope asked (bank linking, micro-deposits); its token names it.
        call.method == "POST" && call.path == "/i2g_money/initiate_otp" -> {
            val phone = call.user.phoneNumber ?: return 422 to error("no_phone_number", "No verified phone number")
            val token = UUID.randomUUID().toString()
            val code = (100000 + Math.floorMod(UUID.randomUUID().hashCode(), 900000)).toString()
            money(company)[token] = obj("type" to "verification", "code" to code, "scope" to call.body!!.asJsonObject["customer_token_scope"].asString)
            println("LocalServer: money verification code for $phone: $code")
            200 to obj("verified_phone_number" to phone, "verification_token" to token)
        }
        // The code given back for its token buys a customer token of the same scope; a wrong one is answered in the app's own
        // envelope (network/response/ErrorResponse) with the code it reads as a wrong code.
        call.method == "POST" && call.path == "/i2g_money/verify_otp" -> {
            val body = call.body!!.asJsonObject
            val sent = money(company)[body["verification_token"].asString]
            if (sent?.get("code")?.asString != body["verification_code"].asString) {
                return 422 to obj("error" to obj("code" to 40001, "description" to "That code is incorrect"))
            }
            money(company).remove(body["verification_token"].asString)
            val token = UUID.randomUUID().toString()
            money(company)[token] = obj("type" to "customer_token", "scope" to sent["scope"].asString)
            200 to obj("customer_token" to token)
        }
        // The bank link's session token, for a scope the user verified.
        call.method == "POST" && call.path == "/i2g_money/generate_plaid_link_token" -> {
            val scope = call.body!!.asJsonObject["customer_token_scope"].asString
            if (money(company).values.none { it["type"]?.asString == "customer_token" && it["scope"]?.asString == scope }) {
                return 403 to error("not_verified", "Verify the phone number first")
            }
            200 to obj("plaid_link_token" to "link-sandbox-${UUID.randomUUID()}")
        }
        // A bank account to be verified by micro-deposits: the account is kept pending until its deposits are confirmed.
        call.method == "POST" && call.path == "/i2g_money/initiate_deposit_link" -> {
            val payments = company.settings.child("content").child("company_settings").child("payments")
            money(company)["micro_deposit"] = obj("public_token" to call.body!!.asJsonObject["public_token"].asString,
                "started" to Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
            payments.child("i2g_money").child("ccp").addProperty("bank_account_linked", "pending_micro_deposit")
            company.settings.addProperty("revision_id", UUID.randomUUID().toString())
            200 to obj("payments" to payments)
        }
        // The bank account chosen, linked with a customer token of the bank linking scope: it becomes the company's payout account.
        call.method == "POST" && call.path == "/i2g_money/external_bank_account" -> {
            val body = call.body!!.asJsonObject
            val customer = money(company).remove(body["customer_token"].asString)
            if (customer?.get("type")?.asString != "customer_token") return 403 to error("not_verified", "Verify the phone number first")
            val account = body["plaid_selected_account_id"].asString
            money(company)["external_bank_account"] = obj("account_number_last4" to account.takeLast(4), "rtp_eligible" to true)
            money(company).remove("micro_deposit")
            company.settings.child("content").child("company_settings").child("payments").child("i2g_money").child("ccp")
                .addProperty("bank_account_linked", "linked")
            company.settings.addProperty("revision_id", UUID.randomUUID().toString())
            200 to obj("context" to obj("external_bank_account" to money(company).getValue("external_bank_account")))
        }
        else -> null
    }
}

// The company's money account: its verifications, customer tokens and bank account.
internal fun money(company: LocalServer.Company) = company.entities.getOrPut("i2g_money") { LinkedHashMap() }

// An invoice's amount paid and balance due follow its transactions.
private fun settle(invoice: JsonObject, transactions: JsonArray) {
    val calculation = invoice["latest_calculation_results"]?.takeIf { it.isJsonObject }?.asJsonObject
        ?: JsonObject().also { invoice.add("latest_calculation_results", it) }
    val paid = transactions.sumOf { it.asJsonObject["amount"]?.asLong ?: 0L }
    val balance = (calculation["total"]?.asLong ?: 0L) - paid
    calculation.add("payments", (calculation["payments"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()).apply {
        addProperty("amount_paid", paid); addProperty("outstanding_balance", balance); addProperty("is_fully_paid", balance <= 0)
    })
    // Paid in full on the date of the payment that settled it; not paid while a balance is due.
    (invoice["states"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject().also { invoice.add("states", it) }).add("date_paid",
        if (balance > 0) JsonNull.INSTANCE else transactions.lastOrNull()?.asJsonObject?.get("datetime")
            ?: JsonPrimitive(Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()))
    invoice.addProperty("revision_id", UUID.randomUUID().toString())
}

internal fun JsonObject.child(name: String): JsonObject =
    this[name]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject().also { add(name, it) }
