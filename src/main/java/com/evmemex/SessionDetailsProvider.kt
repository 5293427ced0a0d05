package com.evmemex

/**
 * Exposes the ID and name of the current session's user.
 */
interface SessionDetailsProvider {
    val userId: String
    val userName: String
}
