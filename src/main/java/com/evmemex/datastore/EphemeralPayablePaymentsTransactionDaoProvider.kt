/*
 * Supplies the ephemeral DAO for payable payment transactions by calling ephemeral() on the
 * PayablePaymentsTransactionDao resolved from the account scope. No Realm objects are touched here
 * directly.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.EphemeralPayablePaymentsTransactionDao
import com.evmemex.datastore.model.PayablePaymentsTransactionDao

import org.koin.core.scope.Scope

internal object EphemeralPayablePaymentsTransactionDaoProvider : Function2<Scope, AccountHolder, EphemeralPayablePaymentsTransactionDao> {
    override fun invoke(accountScope: Scope, account: AccountHolder): EphemeralPayablePaymentsTransactionDao =
        accountScope.get<PayablePaymentsTransactionDao>().ephemeral()
}
