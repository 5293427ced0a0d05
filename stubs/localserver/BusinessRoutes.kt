// Stand-in for the app's own servers (see LocalServer.kt): the clients', items', expenses', time's and jobs' routes, answered from the company's state.
package localserver

import com.google.gson.JsonElement

internal fun LocalServer.businessRoutes(call: LocalServer.Call): Pair<Int, JsonElement>? = null
