// Stand-in for the app's own servers (see LocalServer.kt): the clients', items', expenses', time's and jobs' routes, answered from the company's state.
package localserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID

// Jobs (jobs/network/JobApiService): the company's jobs, each holding its note, contacts, files and documents.
internal fun LocalServer.businessRoutes(call: LocalServer.Call): Pair<Int, JsonElement>? {
    val parts = call.path.trim('/').split('/')
    if (parts.size < 2 || parts[0] != "business" || parts[1] != "jobs") return null
    val jobs = call.company.entities.getOrPut("jobs") { LinkedHashMap() }
    val body = call.body?.takeIf { it.isJsonObject }?.asJsonObject
    // With its seconds even when they are zero, as the app reads its dates (toString() leaves ":00" out).
    val now = OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    if (parts.size == 2) return when (call.method) {
        "GET" -> 200 to obj("jobs" to JsonArray().apply { jobs.values.forEach { add(it) } })
        "POST" -> {
            val id = UUID.randomUUID().toString()
            val job = obj("id" to id, "account_id" to call.company.id, "number" to (jobs.size + 1).toString(),
                "description" to "", "public_url" to "", "created_at" to now, "updated_at" to now,
                "invoices" to JsonArray(), "estimates" to JsonArray(), "attachments" to JsonArray(), "contacts" to JsonArray())
            write(job, body!!)
            jobs[id] = job
            200 to obj("job_created" to job)
        }
        else -> 405 to error("invalid_request", call.method)
    }
    val job = jobs[parts[2]] ?: return 404 to error("not_found", call.path)
    return when (parts.getOrNull(3)) {
        null -> when (call.method) {
            "PUT" -> {
                write(job, body!!)
                job.addProperty("updated_at", now)
                200 to obj("job_updated" to job)
            }
            "DELETE" -> {
                jobs.remove(parts[2])
                200 to JsonObject()
            }
            else -> 405 to error("invalid_request", call.method)
        }
        "portal_data" -> 200 to obj("portal_data" to job)
        "note" -> {
            job.add("note", body!!.deepCopy())
            200 to JsonObject()
        }
        "contacts" -> {
            val contacts = job.getAsJsonArray("contacts")
            val contactId = parts.getOrNull(4)
            val index = contacts.indexOfFirst { it.asJsonObject["id"].asString == contactId }
            if (contactId != null && index < 0) return 404 to error("not_found", call.path)
            when (call.method) {
                "GET" -> 200 to obj("contacts" to contacts)
                "POST", "PUT" -> {
                    val contact = body!!.deepCopy().apply {
                        addProperty("id", contactId ?: UUID.randomUUID().toString()); addProperty("job_id", parts[2])
                    }
                    if (contactId == null) contacts.add(contact) else contacts.set(index, contact)
                    200 to JsonObject()
                }
                "DELETE" -> {
                    contacts.remove(index)
                    200 to JsonObject()
                }
                else -> 405 to error("invalid_request", call.method)
            }
        }
        // The invoices and estimates attached to the job, each as a snippet of the company's document.
        "invoices", "estimates" -> {
            val snippets = job.getAsJsonArray(parts[3])
            when (call.method) {
                "POST" -> {
                    val document = call.company.entities[parts[3]]?.get(body!!["document_id"].asString) ?: return 404 to error("not_found", call.path)
                    if (snippets.none { it.asJsonObject["document_id"].asString == document["id"].asString }) {
                        snippets.add(obj("id" to UUID.randomUUID().toString(), "document_id" to document["id"].asString,
                            "document_number" to (document.getAsJsonObject("content")?.get("doc_number")?.takeIf { !it.isJsonNull }?.asString ?: ""),
                            "modified_date" to (document.getAsJsonObject("header")?.get("updated_date")?.takeIf { !it.isJsonNull }?.asString ?: now).take(10)))
                    }
                    200 to JsonObject()
                }
                "DELETE" -> {
                    snippets.firstOrNull { it.asJsonObject["document_id"].asString == parts.getOrNull(4) }?.let { snippets.remove(it) }
                    200 to JsonObject()
                }
                else -> 405 to error("invalid_request", call.method)
            }
        }
        "attachments" -> {
            val files = job.getAsJsonArray("attachments")
            when (call.method) {
                "POST" -> {
                    val file = obj("id" to body!!["file_id"], "url" to body["url"], "mime_type" to body["mime_type"],
                        "file_name" to body["file_name"], "file_size" to body["size_in_byte"], "uploaded_by" to body["uploaded_by"],
                        "uploaded_at" to now)
                    files.add(file)
                    200 to obj("attachment" to file)
                }
                "DELETE" -> {
                    files.firstOrNull { it.asJsonObject["id"].asString == parts.getOrNull(4) }?.let { files.remove(it) }
                    200 to JsonObject()
                }
                else -> 405 to error("invalid_request", call.method)
            }
        }
        else -> null
    }
}

// A job's own fields as the app sends them (JobRequest, UpdateJobRequest); its locations are stored as the app reads
// them, and a date sent empty is no date.
private fun write(job: JsonObject, request: JsonObject) {
    request.entrySet().forEach { (key, value) ->
        job.add(key, when {
            key == "locations" -> JsonArray().apply { value.asJsonArray.forEach { add(JsonObject().apply { addProperty("address", it.asString) }) } }
            key.endsWith("_date") && value.asString.isEmpty() -> JsonNull.INSTANCE
            else -> value
        })
    }
}
