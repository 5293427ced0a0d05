/*
 * Abstracts the recording calls FullStoryTracking makes: identify, events, restart and shutdown.
 */
package com.evmemex.tracking.trackers

interface FullStoryWrapper {
    fun identify(uid: String, userVars: Map<String, Any?>)

    fun event(name: String, properties: Map<String, Any?>)

    fun restart()

    fun shutdown()
}
