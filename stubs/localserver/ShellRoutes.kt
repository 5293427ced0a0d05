// Stand-in for the app's own servers (see LocalServer.kt): the push registration and start-up routes, answered from the company's state.
package localserver

import com.google.gson.JsonElement

internal fun LocalServer.shellRoutes(call: LocalServer.Call): Pair<Int, JsonElement>? = null
