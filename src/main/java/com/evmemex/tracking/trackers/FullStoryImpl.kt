/*
 * Forwards each FullStoryWrapper call unchanged to the FullStory SDK's static FS methods. Names,
 * ids and property maps are passed through without checks.
 */
package com.evmemex.tracking.trackers

import com.fullstory.FS

internal object FullStoryImpl : FullStoryWrapper {

    override fun event(name: String, properties: Map<String, Any?>) {
        FS.event(name, properties)
    }

    override fun identify(uid: String, userVars: Map<String, Any?>) {
        FS.identify(uid, userVars)
    }

    override fun shutdown() {
        FS.shutdown()
    }

    override fun restart() {
        FS.restart()
    }

}
