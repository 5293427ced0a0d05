/*
 * Koin account-scope definition that returns the current account, possibly null, from the scope's
 * AccountHolder.
 */
package com.evmemex

import android.accounts.Account
import com.evmemex.auth.AccountHolder
import org.koin.core.scope.Scope

object AccountDefinition  : Function2<Scope, AccountHolder, Account?> {
    override fun invoke(scope: Scope, accountHolder: AccountHolder): Account? {
        return scope.get<AccountHolder>().account
    }
}
