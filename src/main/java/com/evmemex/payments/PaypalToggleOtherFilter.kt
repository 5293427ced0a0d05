/*
 * Passes a toggle request when PayPal is being turned off, or when the settings already show
 * PayPal EC as enabled.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Settings
import io.reactivex.functions.Predicate

object PaypalToggleOtherFilter : Predicate<Triple<Boolean, TransactionDaoCall, Settings>> {

    override fun test(triple: Triple<Boolean, TransactionDaoCall, Settings>): Boolean {
        val (enabled, _, settings) = triple
        // For example, enabled set to true with paypalEcEnabled false is rejected.
        return !enabled || settings.content.companySettings.payments.paypalEcEnabled
    }

}
