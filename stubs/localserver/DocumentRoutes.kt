// Stand-in for the app's own servers (see LocalServer.kt): the documents' actions, renders, statements and recovery routes, answered from the company's state.
package localserver

import com.google.gson.JsonElement

internal fun LocalServer.documentRoutes(call: LocalServer.Call): Pair<Int, JsonElement>? = null
