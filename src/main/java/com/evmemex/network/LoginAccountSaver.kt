/*
 * Records a finished login on the device account. It finds or creates the account, stores the
 * tokens, clears needsLogin and then makes the account active.
 */
package com.evmemex.network

import com.evmemex.auth.AccountManagerHelper
import com.evmemex.auth.needsLogin

private class LoginAccountSaver(
    private val accountId: String,
    private val username: String,
    private val companyName: String
) : (Triple<String, String, String?>) -> Unit {

    override fun invoke(triple: Triple<String, String, String?>) {
        val (userId, accessToken, refreshToken) = triple
        // also returns the account it was given, so error() runs only when getOrAddAccount returns
        // null, and then it throws IllegalStateException.
        AccountManagerHelper.getOrAddAccount(accountId, userId, username, companyName)?.also { account ->
            AccountManagerHelper.updateToken(account, accessToken, refreshToken)
            account.needsLogin = false
            AccountManagerHelper.setActive(account)
        } ?: error("Account doesn't exist after being get or added")
    }
}
