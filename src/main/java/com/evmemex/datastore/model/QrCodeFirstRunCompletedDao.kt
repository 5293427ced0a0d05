/*
 * Declares storage calls for these records: adding an invoice runs as a transaction, and both
 * checks return boolean queries.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall

interface QrCodeFirstRunCompletedDao : Dao<QrCodeFirstRunCompleted, MutableQrCodeFirstRunCompleted> {

    fun addInvoice(id: String): TransactionDaoCall

    fun isFirstRunCompleted(id: String): QueryDaoCall<Boolean>

    fun showNewLabel(): QueryDaoCall<Boolean>
}
