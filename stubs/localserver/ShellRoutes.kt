// Stand-in for the app's own servers (see LocalServer.kt): the push registration and start-up routes, answered from the company's state.
package localserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal fun LocalServer.shellRoutes(call: LocalServer.Call): Pair<Int, JsonElement>? = when {
    // push/UpdatePushTokenJob: the device's token is kept with the company it signed in to, and dropped at log-out.
    call.path == "/notifications/register" && call.method == "POST" -> {
        val token = call.body!!.asJsonObject["token"].asString
        call.company.entities.getOrPut("push_tokens") { LinkedHashMap() }[token] = obj("token" to token, "user_id" to call.user.id)
        200 to JsonObject()
    }
    call.path == "/notifications/unregister" && call.method == "POST" -> {
        call.company.entities["push_tokens"]?.remove(call.body!!.asJsonObject["token"].asString)
        200 to JsonObject()
    }
    // job/SeeAllNotificationsJob: the notifications it names, new until now, are seen.
    call.path == "/notifications/seen" && call.method == "POST" -> {
        call.body!!.asJsonArray.forEach { id ->
            call.company.entities["notifications"]?.get(id.asString)?.takeIf { it["state"]?.asString == "new" }
                ?.addProperty("state", "seen")
        }
        200 to JsonObject()
    }
    else -> null
}
