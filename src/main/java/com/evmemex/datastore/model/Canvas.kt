/*
 * Describes a canvas entity with a name, type, optional plan, display config and key/value
 * tracking pairs. The nested config, entry and CTA plan types hold the content that is shown. Each
 * interface's companion delegates to EntityClassInfoEntityCreator for its own class, pairing the
 * read-only type with its MutableCanvas counterpart. Tracking defaults to the generic canvas
 * screen name with no common data, and implementers can override both.
 */
package com.evmemex.datastore.model

import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.Trackable

interface Canvas : Entity, Trackable {
    val name: String
    val type: String
    val plan: String?
    val canvasConfig: CanvasConfig

    /**
     * Tracking key/value pairs of this canvas
     */
    val tracking: List<KeyValueNullable>

    val trackingScreenName: ScreenName
        get() = ScreenName.CANVAS_GENERIC

    /**
     * When this stays null, processTracking starts from an empty map and uses only the tracking
     * pairs.
     */
    val commonTrackingData: CommonCanvasTracking?
        get() = null

    interface CtaPlan : Entity {
        val planUuid: String
        val title: String
        val subtitle: String
        val durationUnit: String
        val highlight: String?
        val uri: String
        val pageTitle: String

        companion object : EntityCreator<CtaPlan, MutableCanvas.MutableCtaPlan>
        by EntityClassInfoEntityCreator(CtaPlan::class)
    }

    interface CanvasConfig : Entity {

        /**
         * The config stores variantType as a raw string; getVariantType maps it to one of these
         * entries by comparing value.
         */
        enum class VariantType(val value: String) : Emailable {
            VIBRANT_CTA("vibrant_cta"),
            TAX_MESSAGE("tax_message"),
            FOCUSED_BENEFIT_MESSAGE("focused_benefit_message"),
            DUAL_MONTHLY_ANNUAL_CTA("dual_monthly_annual_cta")
        }

        val bodyText: CharSequence?
        val bodyList: List<CanvasEntry>
        val footer: CharSequence?
        val title: CharSequence?
        val subtitle: CharSequence?
        val header: CharSequence?
        val ctaPlans: List<CtaPlan>
        val primaryButtonText: CharSequence?
        val primaryButtonAction: String?
        val secondaryButtonText: CharSequence?
        val secondaryButtonAction: String?
        val isDismissible: Boolean
        val variantType: String?
        val image: String?
        val ctaInfo: CharSequence?

        companion object : EntityCreator<CanvasConfig, MutableCanvas.MutableCanvasConfig>
        by EntityClassInfoEntityCreator(CanvasConfig::class)
    }

    interface CanvasEntry : Entity {
        val iconUrl: String?
        val message: CharSequence
        val isHighlighted: Boolean

        companion object : EntityCreator<CanvasEntry, MutableCanvas.MutableCanvasEntry>
        by EntityClassInfoEntityCreator(CanvasEntry::class)
    }

    companion object : EntityCreator<Canvas, MutableCanvas>
    by EntityClassInfoEntityCreator(Canvas::class) {
        const val BLOCKUP_DEFAULT_NAME = "default"
    }
}
