/*
 * Defines a banner entity with its message, urgency and tracking pairs. New banners start at level
 * 0, standard urgency and dismissible. Gson maps the urgency values from lowercase strings.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import com.evmemex.tracking.Trackable
import java.util.LinkedHashMap

interface Banner : Entity, Trackable {

    val message: String
    val cta: String
    val dismissed: Boolean
    val level: Int
    val urgency: Urgency
    val name: String
    val type: String
    val isDismissible: Boolean
    val tracking: List<KeyValueNullable>

    enum class Urgency {
        @SerializedName("standard")
        STANDARD,
        @SerializedName("urgent")
        URGENT
    }

    companion object : EntityCreator<Banner, MutableBanner> by EntityClassInfoEntityCreator(Banner::class) {
        override val initBlock: MutableBanner.() -> Unit = {
            level = 0
            urgency = Urgency.STANDARD
            isDismissible = true
        }
    }
}

// Turns the banner's tracking key/value list into a map, keeping its order
fun Banner.processTracking(): Map<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    for (keyValue in tracking) {
        // A null key becomes the empty string. For duplicate keys the later value wins but keeps
        // the first key's position.
        map[keyValue.key.orEmpty()] = keyValue.value
    }
    return map
}
