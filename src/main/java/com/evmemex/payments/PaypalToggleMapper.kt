/*
 * Pairs the toggle flag with the transaction call from mutating the given document through
 * PaypalEcDisabledSetter, so true pairs with a call that sets paypalEcDisabled to false.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.GenericDocumentDao
import io.reactivex.functions.Function

class PaypalToggleMapper(private val documentDao: GenericDocumentDao<*, *>,
                         private val documentId: String) : Function<Boolean, Pair<Boolean, TransactionDaoCall>> {
    override fun apply(enabled: Boolean) = enabled to documentDao.mutate(documentId, PaypalEcDisabledSetter(enabled))
}
