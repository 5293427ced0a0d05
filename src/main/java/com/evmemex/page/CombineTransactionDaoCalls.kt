/*
 * Merges two transaction DAO calls by calling combineWith on the earlier one with the later one,
 * which fits a scan or reduce.
 */
package com.evmemex.page

import com.evmemex.datastore.TransactionDaoCall

object CombineTransactionDaoCalls: (TransactionDaoCall, TransactionDaoCall) -> TransactionDaoCall {
    override fun invoke(previous: TransactionDaoCall, current: TransactionDaoCall): TransactionDaoCall =
            previous.combineWith(current)
}
