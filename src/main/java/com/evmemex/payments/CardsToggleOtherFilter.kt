package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.cardPaymentsEnabled
import io.reactivex.functions.Predicate

/** Lets disabling through, and enabling only when card payments are enabled by the user. */
object CardsToggleOtherFilter : Predicate<Triple<Boolean, TransactionDaoCall?, Settings>> {
    /**
     * Settings are read only when first is true; a false toggle short-circuits past them.
     */
    override fun test(toggleRequest: Triple<Boolean, TransactionDaoCall?, Settings>) =
            !toggleRequest.first || toggleRequest.third.content.companySettings.payments.cardPaymentsEnabled
}
