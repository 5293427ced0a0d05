package com.evmemex.js

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.GenericDocumentDao
import io.reactivex.Single

/**
 * Recalculates the document in the JS engine and writes the calculation and states back.
 */
fun calculate(dao: GenericDocumentDao<*, *>, documentId: String): TransactionDaoCall =
        dao.calculate(documentId)

fun calculate(deposit: Document.Content.Deposit, totalPayable: Long): Single<Document.Calculation.Payments.Deposit> =
        deposit.calculate(totalPayable)
