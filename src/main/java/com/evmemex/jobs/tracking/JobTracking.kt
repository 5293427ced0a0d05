/*
 * Builds TabTapped and ButtonTapped tracking actions from any Identifier's id string.
 */
package com.evmemex.jobs.tracking

import com.evmemex.tracking.TrackingAction

object JobTracking {

    interface Identifier {

        val id: String
    }

    fun TabTapped(action: Identifier) = TrackingAction.TabTapped(action.id)

    fun ButtonTapped(action: Identifier) = TrackingAction.ButtonTapped(action.id)
}
