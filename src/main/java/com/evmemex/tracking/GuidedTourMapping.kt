/*
 * Tags an event with the guided tour it concerns by storing that tour's tracking value under a
 * fixed key.
 */
package com.evmemex.tracking

import com.evmemex.tracking.InputIdentifier.GuidedTour

internal class GuidedTourMapping(
    private val identifier: GuidedTour
): (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties["guided_tour_identifier"] = identifier.trackingValue
    }

}
