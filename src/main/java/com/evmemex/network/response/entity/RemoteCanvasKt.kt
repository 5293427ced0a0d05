/*
 * Builds a datastore Canvas from a RemoteCanvas by copying name, type and plan, cloning the nested
 * config and turning the tracking map into KeyValueNullable entries.
 */
package com.evmemex.network.response.entity

import com.evmemex.datastore.EntityClassInfo
import com.evmemex.datastore.classInfo
import com.evmemex.datastore.model.Canvas
import com.evmemex.datastore.model.KeyValueNullable

fun RemoteCanvas.toCanvas(): Canvas {
    return Canvas.newInstance {
        name = this@toCanvas.name
        type = this@toCanvas.type
        plan = this@toCanvas.plan
        val remoteConfig = this@toCanvas.canvasConfig
        // Copies the parsed config into the canvasConfig the new Canvas already holds, using the
        // parsed object's class info.
        remoteConfig.classInfo.clone(remoteConfig, canvasConfig, false)

        val list = this@toCanvas.tracking.entries.map { entry ->
            KeyValueNullable.newInstance {
                key = entry.key
                value = entry.value
            }
        }
        // One entry per map pair goes into the Canvas's tracking list.
        EntityClassInfo.cloneList(list, tracking, false)
    }
}
