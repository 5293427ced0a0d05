/*
 * Reshapes a toggle request by keeping the flag first, putting null in the middle, moving the
 * transaction last and dropping Settings, so (false, t, s) becomes (false, null, t).
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Settings
import io.reactivex.functions.Function

object CardsToggleOtherMapper :
        Function<Triple<Boolean, TransactionDaoCall?, Settings>, Triple<Boolean, Nothing?, TransactionDaoCall?>> {
    override fun apply(toggleRequest: Triple<Boolean, TransactionDaoCall?, Settings>): Triple<Boolean, Nothing?, TransactionDaoCall?> =
            Triple(toggleRequest.first, null, toggleRequest.second)
}
