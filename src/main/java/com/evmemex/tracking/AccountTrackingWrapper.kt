/*
 * Wraps an Android Account and exposes five string properties, each recomputed on every read
 * through com.evmemex.auth extension properties; as a data class, equality and hashCode depend
 * only on the wrapped account.
 */
package com.evmemex.tracking

import android.accounts.Account
import com.evmemex.auth.accountId
import com.evmemex.auth.accountName
import com.evmemex.auth.trackingId
import com.evmemex.auth.userId
import com.evmemex.auth.userName

data class AccountTrackingWrapper(private val account: Account) {
    val accountId: String
        get() = account.accountId
    val accountName: String
        get() = account.accountName
    val trackingId: String
        get() = account.trackingId
    val userId: String
        get() = account.userId
    val userName: String
        get() = account.userName
}
