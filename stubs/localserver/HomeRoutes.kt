// Stand-in for the app's own servers (see LocalServer.kt): the Home, search, insights and notifications routes, answered from the company's state.
package localserver

import com.google.gson.JsonElement

internal fun LocalServer.homeRoutes(call: LocalServer.Call): Pair<Int, JsonElement>? = null
