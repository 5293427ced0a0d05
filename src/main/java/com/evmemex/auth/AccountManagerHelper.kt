/*
 * Wraps the system account manager for this app's account type. It reads and filters accounts,
 * adds and removes them, stores tokens, and supplies auth tokens as an AuthTokenProvider. The
 * first use of ACCOUNT_MANAGER registers this object as an update listener, so every system change
 * re-reads the accounts and pushes them through accountsSubject, which accounts() exposes.
 */
package com.evmemex.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerFuture
import android.accounts.OnAccountsUpdateListener
import android.annotation.SuppressLint
import android.content.Intent
import com.evmemex.App
import com.evmemex.StringInfo
import com.evmemex.Ui
import com.evmemex.bindString
import com.evmemex.common.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

@SuppressLint("MissingPermission")
object AccountManagerHelper : OnAccountsUpdateListener, AuthTokenProvider {

    private val ACCOUNT_TYPE by bindString(R.string.accountmanager_account_type)

    /**
     * Accounts of the first-generation app, kept by the system account manager under its own type.
     */
    private val V1_ACCOUNT_TYPE by bindString(R.string.accountmanager_v1_account_type)

    /**
     * Placeholder returned or emitted when no real account matches or remains.
     */
    val NO_ACCOUNT by lazy {
        Account("no_account", ACCOUNT_TYPE)
    }

    /**
     * A null handler sends callbacks to the main thread, and false skips an immediate callback on
     * registration.
     */
    val ACCOUNT_MANAGER by lazy {
        val mgr = AccountManager.get(App.INSTANCE)
        mgr.addOnAccountsUpdatedListener(this@AccountManagerHelper, null, false)
        mgr
    }

    /**
     * Seeded with the current accounts, so each new subscriber first receives the latest list.
     */
    private val accountsSubject by lazy { BehaviorSubject.createDefault<List<Account>>(getAccounts()) }
    private fun getAccounts() =
            ACCOUNT_MANAGER.getAccountsByType(ACCOUNT_TYPE).orEmpty().filterTo(ArrayList<Account>()) {
                // Accounts whose accountId is blank, or whose accountId read throws
                // IllegalStateException, are left out.
                try {
                    !it.accountId.isBlank()
                } catch (error: IllegalStateException) {
                    false
                }
            }

    /**
     * The value of this observable represents all of the current accounts.
     */
    public fun accounts(): Observable<List<Account>> = accountsSubject.hide()

    public fun getAccount(accountId: String): Account = getAccounts().firstOrNull { it.accountId == accountId } ?: NO_ACCOUNT

    private fun addAccount(username: String, accountId: String, userId: String, accountName: String): Account? {
        val newAccount = Account(accountId, ACCOUNT_TYPE)
        // Adding can fail when the account already exists, so it is looked up again; null means it
        // is still not found.
        if (!ACCOUNT_MANAGER.addAccountExplicitly(newAccount, "", makeAccountBundle(accountId, accountName, userId, username, false, false))) {
            return getAccount(accountId).takeUnless { it == NO_ACCOUNT }
        }
        return newAccount
    }

    public fun getOrAddAccount(accountId: String, userId: String, username: String, accountName: String): Account? {
        val account = getAccount(accountId)
        if (account != NO_ACCOUNT) {
            return account
        }
        return addAccount(username, accountId, userId, accountName)
    }

    /**
     * The email and stored token of every first-generation account; like here, that app's account
     * type doubles as its token type.
     */
    public fun getV1Accounts(): List<Pair<String, String?>> =
            ACCOUNT_MANAGER.getAccountsByType(V1_ACCOUNT_TYPE).orEmpty().map {
                // peekAuthToken reads only the cached token, so the second value is null when none
                // is stored.
                it.name to ACCOUNT_MANAGER.peekAuthToken(it, V1_ACCOUNT_TYPE)
            }

    public fun removeV1Accounts() {
        ACCOUNT_MANAGER.getAccountsByType(V1_ACCOUNT_TYPE).orEmpty().forEach {
            ACCOUNT_MANAGER.removeAccount(it, null, null).awaitResult()
        }
    }

    override fun getAuthToken(account: Account): String? {
        // Blocks until the account manager answers; passing false means no failure notification is
        // posted.
        val result = ACCOUNT_MANAGER.getAuthToken(account, ACCOUNT_TYPE, null, false, null, null).result
        result?.run {
            // A KEY_INTENT means the authenticator needs user input, so the account is flagged and
            // the list re-emitted.
            getParcelable<Intent>(AccountManager.KEY_INTENT)?.let {
                // Authenticator requires login.
                account.needsLogin = true
                // Notify
                val accounts = getAccounts()
                // With no accounts left, subscribers get a list holding only NO_ACCOUNT rather
                // than an empty one.
                notifyAccountChanges(if (accounts.isEmpty()) listOf(NO_ACCOUNT) else accounts)
            }
        }
        return result?.getString(AccountManager.KEY_AUTHTOKEN)
    }

    public fun invalidateAuthToken(authToken: String) {
        ACCOUNT_MANAGER.invalidateAuthToken(ACCOUNT_TYPE, authToken)
    }

    public fun updateToken(account: Account, authToken: String?, refreshToken: String?) {
        // The refresh token is kept as the account password, and the auth token is cached under
        // ACCOUNT_TYPE, the type getAuthToken and invalidateAuthToken also use.
        ACCOUNT_MANAGER.setPassword(account, refreshToken)
        ACCOUNT_MANAGER.setAuthToken(account, ACCOUNT_TYPE, authToken)
    }

    public fun notifyChanges() {
        notifyAccountChanges(getAccounts())
    }

    private fun notifyAccountChanges(accounts: List<Account>) {
        accountsSubject.onNext(accounts)
    }

    public fun setActive(account: Account) {
        Ui.execute {
            getAccounts().forEach { it.active = false }
            account.active = true

            notifyChanges()
        }
    }

    public fun logout(account: Account) {
        val accounts = getAccounts()
        // The first account of another user becomes active, or NO_ACCOUNT if none exists. Example:
        // with A (user 1) and B (user 2), logging out user 1 removes A and activates B.
        val oldActive = accounts.find { it.userId != account.userId } ?: NO_ACCOUNT
        accounts.filterTo(ArrayList()) { it.userId == account.userId }.forEach {
            ACCOUNT_MANAGER.removeAccount(it, null, null).awaitResult()
        }

        setActive(oldActive)

        if (oldActive == NO_ACCOUNT) {
            // No accounts left; emit the placeholder account.
            accountsSubject.onNext(listOf(oldActive))
        }
    }

    /**
     * The passed array is ignored; this app's accounts are re-read and filtered instead.
     */
    override fun onAccountsUpdated(accounts: Array<Account>) {
        notifyChanges()
    }

    /**
     * A null or blank name gives the placeholder string resource; any other name is returned
     * unchanged.
     */
    public fun getDisplayAccountName(accountName: String?) : String? =
                    if( accountName.isNullOrBlank() ) StringInfo(R.string.company_name_empty_placeholder).toString()
                    else accountName

    /**
     * Polls isDone until the future finishes, throwing if it is cancelled first.
     */
    private fun <T> AccountManagerFuture<T>.awaitResult(): T {
        while( !isDone ) {
            if( isCancelled ) throw IllegalStateException( "Cancelled before executed" )
        }
        return result
    }
}
