// Stand-in for the app's own servers (see LocalServer.kt): the payments and money routes, answered from the company's state.
package localserver

import com.google.gson.JsonElement

internal fun LocalServer.paymentRoutes(call: LocalServer.Call): Pair<Int, JsonElement>? = null
