/*
 * Error handler for bank-transfer toggling: it hides loading, logs the throwable, then writes
 * bankTransfersDisabled = false to the document with the given id.
 */
package com.evmemex.payments

import com.evmemex.LoadingViewModel
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.GenericDocumentDao
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class BankTransfersRevertOnError(
        private val viewModel: LoadingViewModel,
        private val documentDao: GenericDocumentDao<*, *>,
        private val documentId: String
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        // Loading is hidden before any other step, so the indicator is already cleared if the
        // later mutation throws.
        viewModel.hideLoading()
        Timber.e(throwable)
        // The flag is set to false whichever direction failed, and asyncSubscribe starts the write
        // without waiting for it.
        documentDao.mutate(documentId) {
            content.settings.bankTransfersDisabled = false
        }.asyncSubscribe()
    }

}
