/*
 * Immutable, serializable Canvas whose id and type are both fixed to "known". The caller supplies
 * the name, configuration and tracking screen.
 */
package com.evmemex.datastore.model

import com.evmemex.tracking.ScreenName
import java.io.Serializable

@Immutable(implements = [Canvas::class])
data class KnownCanvas(
    override val name: String,
    override val plan: String? = null,
    override val canvasConfig: KnownCanvasConfig,
    override val trackingScreenName: ScreenName,
    override val commonTrackingData: CommonCanvasTracking?
) : Serializable, Canvas {
    /**
     * Reports the Canvas interface as its immutable type.
     */
    override val immutableInterface: Class<out Entity> = Canvas::class.java
    override val _id: String = "known"
    override val type: String = "known"
    /**
     * Known canvases always carry an empty tracking list.
     */
    override val tracking: List<KeyValueNullable> = emptyList()
}
