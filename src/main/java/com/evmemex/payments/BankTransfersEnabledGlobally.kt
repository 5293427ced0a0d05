/*
 * Filter for bank-transfer toggle requests that turn the feature on while the company's ACH debit
 * status is anything other than ENABLED.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Settings
import io.reactivex.functions.Predicate
import kotlin.Triple

internal object BankTransfersEnabledGlobally
    : Predicate<Triple<Boolean, TransactionDaoCall, Settings>> {

    override fun test(toggleRequest: Triple<Boolean, TransactionDaoCall, Settings>): Boolean {
        // A request with a false flag never passes, whatever the settings; (true, dao, s) passes
        // for every status except ENABLED.
        val (enabled, _, settings) = toggleRequest
        return enabled && settings.content.companySettings.payments.achDebit.status !=
                CompanySettings.Payments.AchDebit.Status.ENABLED
    }

}
