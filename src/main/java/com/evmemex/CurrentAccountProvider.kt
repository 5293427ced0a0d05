/*
 * Returns the session's current account after tagging Crashlytics reports with its account id as
 * the user id and its user name under the email key.
 */
package com.evmemex

import android.accounts.Account
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evmemex.auth.accountId
import com.evmemex.auth.userName

internal val CurrentAccountProvider = fun(): Account {
    val account: Account = Session.currentAccount
    val crashReporter = FirebaseCrashlytics.getInstance()
    crashReporter.setUserId(account.accountId)
    crashReporter.setCustomKey("email", account.userName)
    return account
}
