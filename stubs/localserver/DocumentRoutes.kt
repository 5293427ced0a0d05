// Stand-in for the app's own servers (see LocalServer.kt): the documents' actions, renders, statements and recovery routes, answered from the company's state.
package localserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.OffsetDateTime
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
        // A new document without a number takes the next one of its type, after its own preset's prefix.
        call.method == "POST" && parts.size == 1 && parts[0] == "united_$plural" && singular != null -> {
            val document = call.body!!.asJsonObject.getAsJsonObject(singular)
            val content = document.getAsJsonObject("content")
            if (content["doc_number"]?.takeIf { !it.isJsonNull }?.asString.isNullOrEmpty()) {
                val prefix = content.getAsJsonObject("settings")?.getAsJsonObject("doc_number")?.getAsJsonObject(singular)
                    ?.get("prefix")?.asString.orEmpty()
                val count = company.entities[plural].orEmpty().size + company.entities["zombie_$plural"].orEmpty().size +
                    company.deleted[plural].orEmpty().size
                val number = prefix + (count + 1).toString().padStart(4, '0')
                content.addProperty("doc_number", number)
                (document.getAsJsonObject("sortable") ?: JsonObject().also { document.add("sortable", it) })
                    .addProperty("doc_number", number)
            }
            entities(company, call.method, call.path, call.body.asJsonObject)
        }
        // An event or action on one document changes its states and is kept in the company's log of them.
        call.method == "POST" && parts.size == 4 && singular != null && parts[2] in setOf("events", "actions") -> {
            val document = company.entities[plural]?.get(parts[1]) ?: return 404 to error("not_found", call.path)
            val states = document.getAsJsonObject("states") ?: JsonObject().also { document.add("states", it) }
            val now = OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString()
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
        // A deleted document is kept aside for recovery.
        call.method == "POST" && call.path == "/$plural/actions/bulk_delete" && singular != null -> {
            call.body!!.asJsonObject.getAsJsonArray("documents").forEach {
                val id = it.asJsonObject["id"].asString
                val document = company.entities[plural]?.remove(id) ?: return@forEach
                document.addProperty("zombie", true)
                company.entities.getOrPut("zombie_$plural") { LinkedHashMap() }[id] = document
                company.deleted.getOrPut(plural) { mutableListOf() }.add(id)
            }
            200 to JsonObject()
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
        else -> null
    }
}
