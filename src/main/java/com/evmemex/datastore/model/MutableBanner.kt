/*
 * Writable banner holding its texts, level, urgency, dismissal flags and a mutable list of
 * nullable key-value tracking pairs.
 */
package com.evmemex.datastore.model

interface MutableBanner : Banner, MutableEntity {
    override var type: String
    override var level: Int
    override var name: String
    override var message: String
    override var cta: String
    override var urgency: Banner.Urgency

    override var dismissed: Boolean
    override var isDismissible: Boolean

    override var tracking: MutableList<KeyValueNullable>
}
