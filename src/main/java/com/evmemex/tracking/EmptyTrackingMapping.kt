package com.evmemex.tracking

/**
 * Tracking event with no other mapping information besides what is included in the Tracking Event definition
 */
internal object EmptyTrackingMapping : TrackingEventMapping {
    /**
     * Adds nothing; the event definition alone supplies every field sent.
     */
    override fun invoke(data: TrackingData) = Unit
}
