// Stand-in for the app's own servers (see LocalServer.kt): the documents' actions, renders, statements and recovery routes, answered from the company's state.
package localserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID

private val DOCUMENTS = mapOf("invoices" to "invoice", "estimates" to "estimate", "credit_memos" to "credit_memo",
    "purchase_orders" to "purchase_order")

internal fun LocalServer.documentRoutes(call: LocalServer.Call): Pair<Int, JsonElement>? {
    val parts = call.path.trim('/').split('/')
    val company = call.company
    val plural = parts[0].removePrefix("united_")
    val singular = DOCUMENTS[plural]
    return when {
        // A new document without a number takes the next one of its type, after its own preset's prefix; a saved document's number
        // is its sort key.
        (call.method == "POST" && parts.size == 1 || call.method == "PUT" && parts.size == 2) && parts[0] == "united_$plural" && singular != null -> {
            val document = call.body!!.asJsonObject.getAsJsonObject(singular)
            val content = document.getAsJsonObject("content")
            if (call.method == "POST" && content["doc_number"]?.takeIf { !it.isJsonNull }?.asString.isNullOrEmpty()) {
                val prefix = content.getAsJsonObject("settings")?.getAsJsonObject("doc_number")?.getAsJsonObject(singular)
                    ?.get("prefix")?.asString.orEmpty()
                val count = company.entities[plural].orEmpty().size + company.entities["zombie_$plural"].orEmpty().size +
                    company.deleted[plural].orEmpty().size + company.deleted["purged_$plural"].orEmpty().size
                val number = prefix + (count + 1).toString().padStart(4, '0')
                content.addProperty("doc_number", number)
            }
            document.child("sortable").add("doc_number", content["doc_number"])
            entities(company, call.method, call.path, call.body.asJsonObject)
        }
        // An event or action on one document changes its states and is kept in the company's log of them.
        call.method == "POST" && parts.size == 4 && singular != null && parts[2] in setOf("events", "actions") -> {
            val document = company.entities[plural]?.get(parts[1]) ?: return 404 to error("not_found", call.path)
            val states = document.getAsJsonObject("states") ?: JsonObject().also { document.add("states", it) }
            val now = OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            when (parts[3]) {
                "printed" -> states.addProperty("date_printed", now)
                "sent", "email" -> {
                    states.addProperty("email", "sent"); states.addProperty("date_sent", now)
                    if (states["overall"]?.asString == "unsent") states.addProperty("overall", "sent")
                }
                "unsent" -> { states.addProperty("email", "unsent"); states.addProperty("overall", "unsent"); states.remove("date_sent") }
                "approve", "decline" -> {
                    states.addProperty("estimate_status", if (parts[3] == "approve") "approved" else "declined")
                    states.addProperty("estimate_done_date", now)
                }
                else -> return 404 to error("not_found", call.path)
            }
            document.addProperty("revision_id", UUID.randomUUID().toString())
            company.entities.getOrPut("document_events") { LinkedHashMap() }[UUID.randomUUID().toString()] =
                obj("document_id" to parts[1], "type" to singular, "event" to parts[3], "date" to now,
                    "payload" to (call.body ?: JsonObject()))
            200 to obj("updated_$singular" to document, "dependencies" to JsonObject())
        }
        // A deleted document (one, or several at once) is kept aside for recovery; a deleted invoice's schedule ends. One already
        // kept aside is deleted for good, and still counts towards the next number.
        singular != null && (call.method == "DELETE" && parts.size == 2 || call.method == "POST" && call.path == "/$plural/actions/bulk_delete") -> {
            val ids = if (call.method == "DELETE") listOf(parts[1])
                else call.body!!.asJsonObject.getAsJsonArray("documents").map { it.asJsonObject["id"].asString }
            ids.forEach { id ->
                company.entities["zombie_$plural"]?.remove(id)?.let {
                    company.deleted.getOrPut("purged_$plural") { mutableListOf() }.add(id); return@forEach }
                val document = company.entities[plural]?.remove(id) ?: return@forEach
                document.addProperty("zombie", true)
                company.entities.getOrPut("zombie_$plural") { LinkedHashMap() }[id] = document
                company.deleted.getOrPut(plural) { mutableListOf() }.add(id)
                if (plural == "invoices") company.entities["schedules"]?.remove(id)
            }
            200 to JsonObject()
        }
        // A list's search: the documents of its type whose number or client holds the query.
        call.method == "GET" && parts.size == 2 && parts[0] == "search" && DOCUMENTS[parts[1]] != null -> {
            val query = call.query["query"].orEmpty().trim().lowercase()
            val found = company.entities[parts[1]].orEmpty().values.filter { document ->
                val content = document.getAsJsonObject("content")
                listOf(content["doc_number"], content.getAsJsonObject("billing")?.get("name"))
                    .any { it != null && !it.isJsonNull && it.asString.lowercase().contains(query) }
            }
            200 to obj("${DOCUMENTS[parts[1]]}_results" to JsonArray().apply { found.forEach { add(it) } })
        }
        call.method == "GET" && call.path == "/zombie_snippets" -> {
            val zombies = DOCUMENTS.entries.firstOrNull { it.value == call.query["type"] }?.key ?: return 404 to error("not_found", call.path)
            200 to obj("zombie_snippets" to stored(company, "zombie_$zombies"))
        }
        call.method == "PUT" && call.path == "/recover_zombies" -> {
            val ids = call.body!!.asJsonObject.getAsJsonArray("document_ids").map { it.asString }
            DOCUMENTS.keys.forEach { kind ->
                ids.forEach { id ->
                    val document = company.entities["zombie_$kind"]?.remove(id) ?: return@forEach
                    document.addProperty("zombie", false)
                    document.addProperty("revision_id", UUID.randomUUID().toString())
                    company.entities.getOrPut(kind) { LinkedHashMap() }[id] = document
                    company.deleted[kind]?.remove(id)
                }
            }
            200 to JsonObject()
        }
        // An uploaded file (a signature's image) is kept with the company's files.
        call.method == "POST" && call.path == "/files" -> {
            val id = UUID.randomUUID().toString()
            val file = call.body!!.asJsonObject.deepCopy().apply { addProperty("id", id); addProperty("url", "${url}files/$id") }
            company.entities.getOrPut("files") { LinkedHashMap() }[id] = file
            200 to obj("file" to file)
        }
        // An invoice's recurring schedule: the next run one interval after the invoice's date.
        call.method == "PUT" && parts.size == 2 && parts[0] == "schedules" -> {
            val body = call.body!!.asJsonObject
            val date = LocalDate.parse(body["doc_date"].asString.take(10))
            val next = when (body["interval"].asString) {
                "weekly" -> date.plusWeeks(1)
                "fortnightly" -> date.plusWeeks(2)
                else -> date.plusMonths(1)
            }
            val schedule = obj("id" to parts[1], "invoice_id" to parts[1], "interval" to body["interval"].asString,
                "next_run_date" to "${next}T00:00:00.000Z")
            company.entities.getOrPut("schedules") { LinkedHashMap() }[parts[1]] = schedule
            200 to obj("updated_schedule" to schedule)
        }
        call.method == "DELETE" && parts.size == 2 && parts[0] == "schedules" -> {
            company.entities["schedules"]?.remove(parts[1]) ?: return 404 to error("not_found", call.path)
            200 to JsonObject()
        }
        // A render is the PDF of what the app sent: the document's number, client, items and total. Asked for its link (the
        // email composer's Accept), the PDF is kept with the company's files and the answer is its link and size.
        call.method == "POST" && call.path == "/render_document" -> {
            val document = call.body!!.asJsonObject.getAsJsonObject("document")
            val content = document.getAsJsonObject("content")
            val total = document.getAsJsonObject("latest_calculation_results")?.get("total")?.takeIf { !it.isJsonNull }?.asLong ?: 0L
            val rendered = pdf(listOf("${document.getAsJsonObject("header")?.get("type")?.asString.orEmpty()} " +
                    content["doc_number"]?.takeIf { !it.isJsonNull }?.asString.orEmpty(),
                content.getAsJsonObject("billing")?.get("name")?.takeIf { !it.isJsonNull }?.asString.orEmpty()) +
                content.getAsJsonArray("items").orEmpty().map { it.asJsonObject }.map { item ->
                    "${item["name"]?.takeIf { !it.isJsonNull }?.asString.orEmpty()}  ${item["qty"]?.asString.orEmpty()} x " +
                        money(item["unit_price"]?.takeIf { !it.isJsonNull }?.asLong ?: 0L)
                } + "Total ${money(total)}")
            if (call.accept != "application/vnd.evmemex.pdf.url+json") return 200 to JsonPrimitive(rendered)
            val id = UUID.randomUUID().toString()
            company.entities.getOrPut("files") { LinkedHashMap() }[id] = obj("id" to id, "mime_type" to "application/pdf",
                "size" to rendered.length, "url" to "${url}files/$id")
            200 to obj("url" to "${url}files/$id", "size" to rendered.length)
        }
        // A statement's render: its client and each document with what it still owes.
        call.method == "POST" && call.path == "/render_statement" -> {
            val statement = call.body!!.asJsonObject.getAsJsonObject("statement")
            val content = statement.getAsJsonObject("content")
            200 to JsonPrimitive(pdf(listOf("Statement", statement.getAsJsonObject("client_content")?.get("billing_name")?.asString.orEmpty()) +
                content.getAsJsonArray("documents").orEmpty().map { it.asJsonObject }.map {
                    "${it["doc_number"].asString}  ${money(it["amount"].asLong)}  ${money(it["balance"].asLong)}"
                } + "Amount due ${money(content["amount_due"]?.asLong ?: 0L)}"))
        }
        // A client's statement: its invoices of the period and currency, with what each still owes; what the client owed
        // before the period, its credit memos and payments in it, and what its invoices still owe by how long they are overdue.
        call.method == "GET" && call.path == "/statements" -> {
            val q = call.query
            val (start, end) = q["start_date"].orEmpty() to q["end_date"].orEmpty()
            fun date(document: JsonObject) = document.getAsJsonObject("content")["doc_date"]?.asString.orEmpty().take(10)
            // The client's documents of one kind in the statement's currency, up to its end.
            fun clients(kind: String) = company.entities[kind].orEmpty().values.filter { document ->
                val content = document.getAsJsonObject("content")
                content.getAsJsonObject("billing")?.getAsJsonObject("reference")?.get("id")?.asString == q["client_id"] &&
                    content.getAsJsonObject("settings")?.get("currency_code")?.asString in setOf(null, q["currency_code"]) && date(document) <= end
            }
            val (invoices, earlier) = clients("invoices").partition { date(it) >= start }
            val creditMemos = clients("credit_memos")
            fun amount(invoice: JsonObject, key: String) = invoice.getAsJsonObject("latest_calculation_results")?.let {
                if (key == "total") it["total"] else it.getAsJsonObject("payments")?.get(key)
            }?.asLong ?: 0L
            // Each payment of an invoice with its day: its transactions, else what it has been paid, on the invoice's day.
            fun payments(invoice: JsonObject) = invoice["payments"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("transactions")
                ?.takeIf { it.isJsonArray }?.asJsonArray.orEmpty().map { it.asJsonObject }
                .map { (it["datetime"] ?: it["date"])?.takeIf { day -> !day.isJsonNull }?.asString?.take(10).orEmpty().ifEmpty { date(invoice) } to
                    (it["amount"]?.asLong ?: 0L) }
                .ifEmpty { listOf(date(invoice) to amount(invoice, "amount_paid")) }
            val paid = (earlier + invoices).flatMap { payments(it) }.filter { it.first <= end }
            val openingBalance = earlier.sumOf { amount(it, "total") } - paid.filter { it.first < start }.sumOf { it.second } -
                creditMemos.filter { date(it) < start }.sumOf { amount(it, "total") }
            val credited = creditMemos.filter { date(it) >= start }.sumOf { amount(it, "total") }
            val payments = paid.filter { it.first >= start }.sumOf { it.second }
            val balance = openingBalance + invoices.sumOf { amount(it, "total") } - credited - payments
            // What each invoice still owes goes to the bucket of the days since its due day (none yet, or no due day: current).
            val buckets = listOf("current_due" to 0L, "overdue_1_30days" to 30L, "overdue_31_60days" to 60L, "overdue_61_90days" to 90L,
                "overdue_91days" to Long.MAX_VALUE)
            val aging = JsonObject().apply { buckets.forEach { addProperty(it.first, 0L) } }
            (earlier + invoices).forEach { invoice ->
                val days = invoice.getAsJsonObject("states")?.get("due_date")?.takeIf { !it.isJsonNull }?.asString?.take(10)
                    ?.let { ChronoUnit.DAYS.between(LocalDate.parse(it), LocalDate.now()) } ?: 0L
                val bucket = buckets.first { days <= it.second }.first
                aging.addProperty(bucket, aging[bucket].asLong + amount(invoice, "outstanding_balance"))
            }
            val shown = invoices.filter { q["unpaid_only"] != "true" || amount(it, "outstanding_balance") > 0 }
            val today = LocalDate.now().toString()
            val documents = JsonArray().apply {
                shown.forEach { invoice ->
                    val content = invoice.getAsJsonObject("content")
                    val due = invoice.getAsJsonObject("states")?.get("due_date")?.asString
                    add(obj("id" to invoice["id"].asString, "doc_number" to content["doc_number"]?.asString.orEmpty(),
                        "doc_type" to "invoice", "revision_id" to invoice["revision_id"].asString,
                        "doc_date" to content["doc_date"].asString.take(10), "amount" to amount(invoice, "total"),
                        "paid" to amount(invoice, "amount_paid"), "balance" to amount(invoice, "outstanding_balance"),
                        "is_overdue" to (due != null && due.take(10) < today && amount(invoice, "outstanding_balance") > 0),
                        "payments_fees_paid" to amount(invoice, "fees_paid"), "electronic_payment_url" to "").apply {
                        due?.let { addProperty("due_date", it.take(10)) }
                    })
                }
            }
            val labels = JsonObject().apply {
                listOf("statement_header" to "Statement", "date_range" to "Date range", "statement_date" to "Statement date",
                    "amount_due" to "Amount due", "statement_for" to "Statement for", "statement_summary" to "Summary",
                    "opening_balance" to "Opening balance", "summary_invoices" to "Invoices", "summary_payments" to "Payments",
                    "credit_memo" to "Credit memos", "summary_balance" to "Balance", "current_due" to "Current",
                    "overdue_1_30days" to "1-30 days", "overdue_31_60days" to "31-60 days", "overdue_61_90days" to "61-90 days",
                    "overdue_91days" to "91+ days", "invoice_details" to "Invoice details", "due" to "Due",
                    "invoice_date" to "Date", "invoice_amount" to "Amount", "invoice_paid" to "Paid",
                    "invoice_balance" to "Balance", "overdue" to "Overdue").forEach { (key, text) -> addProperty("lb_$key", text) }
            }
            200 to obj("statement" to obj("client_id" to q["client_id"].orEmpty(), "start_date" to q["start_date"].orEmpty(),
                "end_date" to q["end_date"].orEmpty(), "locale" to "en_US", "unpaid_only" to (q["unpaid_only"] == "true"),
                "statement_date" to today, "currency_code" to q["currency_code"].orEmpty(), "opening_balance" to openingBalance,
                "amount_due" to balance, "future_balance" to 0,
                "summary" to obj("invoices" to invoices.sumOf { amount(it, "total") }, "payments" to payments, "credit_memos" to credited,
                    "balance" to balance),
                "aging" to aging,
                "labels" to labels, "documents" to documents,
                "document_snippets" to JsonArray().apply { shown.forEach { add(it) } }),
                "links" to obj("statement_url" to "${url}statements/${q["client_id"]}", "portal_url" to "${url}portal/${company.id}"))
        }
        else -> null
    }
}

private fun JsonArray?.orEmpty(): List<JsonElement> = this?.toList().orEmpty()

private fun money(cents: Long) = String.format("%d.%02d", cents / 100, cents % 100)

// A one-page PDF showing these lines (Latin-1 text, each character one byte).
internal fun pdf(lines: List<String>): String {
    val text = lines.mapIndexed { i, line ->
        "BT /F1 12 Tf 50 ${780 - 18 * i} Td (${line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
    }.joinToString("\n")
    val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    return out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n").toString()
}
