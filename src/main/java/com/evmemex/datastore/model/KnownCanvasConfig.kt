/*
 * Holds one set of canvas display values as a Canvas.CanvasConfig: image, header and body text,
 * entry list, two buttons with action strings, dismissibility, variant type and call-to-action
 * plans. Every property has a default of null, empty or true, so callers pass only what they show.
 */
package com.evmemex.datastore.model

import java.io.Serializable

data class KnownCanvasConfig(override val image: String? = null,
                             override val header: CharSequence? = null,
                             override val title: CharSequence? = null,
                             override val subtitle: CharSequence? = null,
                             override val bodyText: CharSequence? = null,
                             override val bodyList: List<KnownCanvasEntry> = listOf(),
                             override val footer: CharSequence? = null,
                             override val ctaInfo: CharSequence? = null,
                             override val primaryButtonText: CharSequence? = null,
                             override val primaryButtonAction: String? = null,
                             override val secondaryButtonText: CharSequence? = null,
                             override val secondaryButtonAction: String? = null,
                             override val isDismissible: Boolean = true,
                             override val variantType: String? = null,
                             override val ctaPlans: List<Canvas.CtaPlan> = emptyList(),
                             // The account's underwriting page, for canvases that start it.
                             val underwritingUrl: String? = null) : Canvas.CanvasConfig, Serializable {

    /**
     * Reports the Canvas.CanvasConfig interface as its type, not this data class.
     */
    override val immutableInterface: Class<out Entity> = Canvas.CanvasConfig::class.java

    /**
     * All instances share this _id. Data class equality and hashing use only constructor
     * properties, so _id plays no part in them.
     */
    override val _id: String = "known-config"

}
