/*
 * Filter that passes a card-payment toggle request only when it turns the feature on and the
 * company settings report card payments as not enabled.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.cardPaymentsEnabled
import io.reactivex.functions.Predicate
import kotlin.Triple

internal object CardPaymentsEnabledGlobally
    : Predicate<Triple<Boolean, TransactionDaoCall, Settings>> {

    override fun test(toggleRequest: Triple<Boolean, TransactionDaoCall, Settings>): Boolean {
        val (enabled, _, settings) = toggleRequest
        // A false flag never passes, whatever the settings; (true, dao, s) passes only when
        // cardPaymentsEnabled is false.
        return enabled && settings.content.companySettings.payments.cardPaymentsEnabled.not()
    }

}
