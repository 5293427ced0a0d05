/*
 * No-op FullStoryWrapper: every call is accepted and dropped, so nothing reaches FullStory.
 */
package com.evmemex.tracking.trackers

internal object FullStoryStub: FullStoryWrapper {

    override fun event(name: String, properties: Map<String, Any?>) {}

    override fun identify(uid: String, userVars: Map<String, Any?>) {}

    override fun shutdown() {}

    override fun restart() {}
}
