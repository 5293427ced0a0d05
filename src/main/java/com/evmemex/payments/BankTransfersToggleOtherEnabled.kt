/*
 * Filter that passes a bank-transfer toggle request when it turns the feature off, or when the
 * company settings report ACH debit as enabled.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.isAchDebitEnabled
import io.reactivex.functions.Predicate
import kotlin.Triple

internal object BankTransfersToggleOtherEnabled
    : Predicate<Triple<Boolean, TransactionDaoCall, Settings>> {

    override fun test(toggleRequest: Triple<Boolean, TransactionDaoCall, Settings>): Boolean {
        val (enabled, _, settings) = toggleRequest
        val achDebitEnabled =
                settings.content.companySettings.payments.isAchDebitEnabled

        // (false, dao, s) passes for any settings, while (true, dao, s) passes only when
        // isAchDebitEnabled is true.
        return enabled.not() || achDebitEnabled
    }

}
