/*
 * On a PayPal toggle error, logs the throwable, then mutates the document with PaypalEcEnabler
 * through asyncSubscribe, which sets paypalEcDisabled to false.
 */
package com.evmemex.payments

import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.GenericDocumentDao
import io.reactivex.functions.Consumer
import timber.log.Timber

class PaypalToggleErrorHandler(private val documentDao: GenericDocumentDao<*, *>,
                               private val documentId: String) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
        documentDao.mutate(documentId, PaypalEcEnabler).asyncSubscribe()
    }
}
