package com.evmemex.tracking

internal class SwipedProperties(
        private val swipeDirection: TrackingAction.Swiped.SwipeDirection?,
        private val payload: Pair<String, String>?) : Properties {

    override fun invoke(p1: MutableMap<String, Any?>) {
        if (swipeDirection != null) {
            p1.put("swipe_direction", swipeDirection.direction)
        }
        if (payload != null) {
            // The payload's first value becomes the key, so it can overwrite swipe_direction.
            p1.put(payload.first, payload.second)
        }
    }
}
