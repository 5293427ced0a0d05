/*
 * One row of a canvas body list, holding message text, a highlight flag and an icon URL.
 */
package com.evmemex.datastore.model

import java.io.Serializable

data class KnownCanvasEntry(override val message: CharSequence,
                            override val isHighlighted: Boolean = false,
                            override val iconUrl: String = "") : Canvas.CanvasEntry, Serializable {

    override val immutableInterface: Class<out Entity> = Canvas.CanvasEntry::class.java

    /**
     * Every entry carries this same _id.
     */
    override val _id: String = "known-entry"

}
