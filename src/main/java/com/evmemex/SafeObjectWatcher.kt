package com.evmemex

/**
 * Hook for watching objects that are expected to be garbage collected. Currently a no-op.
 */
object SafeObjectWatcher {

    /**
     * Does nothing, so calls have no effect on the watched object.
     */
    fun watch(watchedObject: Any, description: String? = null) {
    }
}
