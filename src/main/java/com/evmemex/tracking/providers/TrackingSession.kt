/*
 * Exposes login state and the current account wrapper to the trackers.
 */
package com.evmemex.tracking.providers

import com.evmemex.tracking.AccountTrackingWrapper

interface TrackingSession {
    val isLoggedIn: Boolean
    fun currentAccount(): AccountTrackingWrapper
}
