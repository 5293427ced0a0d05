/*
 * Transaction call that also exposes the key of the record it creates.
 */
package com.evmemex.datastore

interface CreationDaoCall<out K> : TransactionDaoCall {
    val createdId: K
}
