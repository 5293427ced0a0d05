/*
 * Writable canvas with its plan, type, name and tracking list, plus mutable nested types for its
 * config, call-to-action plans and body entries. The config carries titles, body text, button
 * labels and actions, a variant type and a dismissible flag.
 */
package com.evmemex.datastore.model

interface MutableCanvas : Canvas, MutableEntity {

    override var plan: String?
    override val tracking: MutableList<KeyValueNullable>
    override var type: String
    override var name: String
    override val canvasConfig: MutableCanvasConfig

    interface MutableCanvasConfig : Canvas.CanvasConfig, MutableEntity {
        override var title: String?

        override var subtitle: String?
        override var image: String?
        override var bodyList: List<Canvas.CanvasEntry>

        override var bodyText: String?

        override var primaryButtonText: String?

        override var secondaryButtonText: String?

        override var footer: String?

        override var header: String?
        override var ctaPlans: List<Canvas.CtaPlan>

        override var ctaInfo: String?

        override var primaryButtonAction: String?

        override var secondaryButtonAction: String?
        override var variantType: String?
        override var isDismissible: Boolean
    }

    interface MutableCtaPlan : Canvas.CtaPlan, MutableEntity {
        override var title: String
        override var subtitle: String
        override var planUuid: String
        override var highlight: String?
        override var durationUnit: String
        override var pageTitle: String
        override var uri: String
    }

    interface MutableCanvasEntry : Canvas.CanvasEntry, MutableEntity {
        override var iconUrl: String?
        override var message: String

        override var isHighlighted: Boolean
    }
}
