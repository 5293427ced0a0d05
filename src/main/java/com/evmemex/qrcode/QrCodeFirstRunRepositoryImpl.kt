/*
 * Adapts the DAO's calls to the repository interface: the two suspend methods suspend on await()
 * until the DAO call finishes, while showNewLabel returns a stream built with async() and
 * takeResults(). The DAO comes from the DI lookup unless a caller passes one in.
 */
package com.evmemex.qrcode

import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.QrCodeFirstRunCompletedDao
import com.evmemex.di.getDI
import com.evmemex.qrcode.data.QrCodeFirstRunRepository

import io.reactivex.Observable

class QrCodeFirstRunRepositoryImpl(
    private val firstRunCompletedDao: QrCodeFirstRunCompletedDao = getDI()()
) : QrCodeFirstRunRepository {

    /**
     * Returns only once the DAO write has finished, so a caller can query isFirstRunComplete
     * afterwards.
     */
    override suspend fun addInvoiceWhenFirstRunCompleted(id: String) {
        firstRunCompletedDao.addInvoice(id).await()
    }

    override suspend fun isFirstRunComplete(id: String): Boolean {
        return firstRunCompletedDao.isFirstRunCompleted(id).await()
    }

    override fun showNewLabel(): Observable<Boolean> {
        return firstRunCompletedDao.showNewLabel().async().takeResults()
    }

    // Receiver for the DI lookup in the constructor's default argument
    private companion object
}
