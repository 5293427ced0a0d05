/*
 * Error handler for card-payment toggling: it hides loading, hands the throwable to the supplied
 * callback, logs it, then writes cardPaymentsDisabled = false to the document with the given id.
 */
package com.evmemex.payments

import com.evmemex.LoadingViewModel
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.GenericDocumentDao
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class CardPaymentsRevertOnError(
        private val viewModel: LoadingViewModel,
        private val errorFunc: (Throwable) -> Unit,
        private val documentDao: GenericDocumentDao<*, *>,
        private val documentId: String
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        viewModel.hideLoading()
        errorFunc(throwable)
        Timber.e(throwable)
        // The flag is set to false whichever direction failed, and asyncSubscribe starts the write
        // without waiting for it.
        documentDao.mutate(documentId) {
            content.settings.cardPaymentsDisabled = false
        }.asyncSubscribe()
    }

}
