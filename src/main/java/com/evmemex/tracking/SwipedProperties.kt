/*
 * Records a swipe's direction and an optional caller-chosen key/value pair. Either part is skipped
 * when it is null.
 */
package com.evmemex.tracking

internal class SwipedProperties(
        private val swipeDirection: TrackingAction.Swiped.SwipeDirection?,
        private val payload: Pair<String, String>?) : Properties {

    override fun invoke(properties: MutableMap<String, Any?>) {
        if (swipeDirection != null) {
            properties.put("swipe_direction", swipeDirection.direction)
        }
        if (payload != null) {
            // The pair's first value is the key, so ("card", "3") puts card=3.
            properties.put(payload.first, payload.second)
        }
    }
}
