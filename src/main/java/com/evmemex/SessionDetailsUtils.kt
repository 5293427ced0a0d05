/*
 * Serves SessionDetailsProvider by reading user id and name from Session's current account on
 * every access.
 */
package com.evmemex

import com.evmemex.auth.userId
import com.evmemex.auth.userName

object SessionDetailsUtils : SessionDetailsProvider {
    override val userId: String
        get() = Session.currentAccount.userId
    override val userName: String
        get() = Session.currentAccount.userName
}
