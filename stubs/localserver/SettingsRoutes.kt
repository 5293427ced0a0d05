// Stand-in for the app's own servers (see LocalServer.kt): the settings, reports, websites, referrals, plans and help routes, answered from the company's state.
package localserver

import com.google.gson.JsonElement

internal fun LocalServer.settingsRoutes(call: LocalServer.Call): Pair<Int, JsonElement>? = null
