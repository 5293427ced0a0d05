/*
 * Holds a canvas as Gson reads it from JSON; plan_id may be absent or null, and canvas_config
 * parses straight into the datastore CanvasConfig type.
 */
package com.evmemex.network.response.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Canvas

class RemoteCanvas {

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("type")
    lateinit var type: String

    @SerializedName("plan_id")
    var plan: String? = null

    @SerializedName("tracking")
    var tracking: Map<String, String> = emptyMap()

    @SerializedName("canvas_config")
    lateinit var canvasConfig: Canvas.CanvasConfig
}
