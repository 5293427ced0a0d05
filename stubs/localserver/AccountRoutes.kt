// Stand-in for the app's own servers (see LocalServer.kt): the company's account settings actions, answered from the company's state.
package localserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID

internal fun LocalServer.accountRoutes(call: LocalServer.Call): Pair<Int, JsonElement>? = when {
    // network/services/NappyService.changeCurrency: the company's currency, kept in its settings, which are answered back.
    call.path == "/settings/actions/change_currency" && call.method == "POST" -> {
        val content = call.company.settings.getAsJsonObject("content")
        val presets = content.getAsJsonObject("document_preset_settings") ?: JsonObject().also { content.add("document_preset_settings", it) }
        presets.addProperty("currency_code", call.body!!.asJsonObject["currency_code"].asString)
        call.company.settings.addProperty("revision_id", UUID.randomUUID().toString())
        200 to obj("updated_settings" to call.company.settings)
    }
    else -> null
}
