/*
 * Converts a parsed RemoteBanner into a datastore Banner by copying each scalar field and turning
 * the tracking map into KeyValueNullable entries.
 */
package com.evmemex.network.response.entity

import com.evmemex.datastore.EntityClassInfo
import com.evmemex.datastore.model.Banner
import com.evmemex.datastore.model.KeyValueNullable

fun RemoteBanner.toBanner(): Banner {
    return Banner.newInstance {
        level = this@toBanner.level
        // These reads throw if the JSON lacked the key, because the source fields are lateinit.
        name = this@toBanner.name
        message = this@toBanner.message
        cta = this@toBanner.cta
        urgency = this@toBanner.urgency
        isDismissible = this@toBanner.isDismissible
        type = this@toBanner.type

        // Each map entry becomes one KeyValueNullable, and an empty map gives an empty list.
        val list = this@toBanner.tracking.entries.map { entry ->
            KeyValueNullable.newInstance {
                key = entry.key
                value = entry.value
            }
        }
        // Copies the built entries into the tracking list of the Banner under construction.
        EntityClassInfo.cloneList(list, tracking, false)
    }
}
