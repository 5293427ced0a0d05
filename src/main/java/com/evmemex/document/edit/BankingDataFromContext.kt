/*
 * Builds banking data from a pair of money context and settings, combining the context's banking
 * details with the company payment settings through I2gMoneyBankingData.from.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.Settings
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData

internal object BankingDataFromContext : (Pair<I2gMoneyContext, Settings>) -> I2gMoneyBankingData {
    override fun invoke(pair: Pair<I2gMoneyContext, Settings>): I2gMoneyBankingData {
        // Pair order matters: the first element is the context and the second is the settings.
        val (context, settings) = pair
        val payments = settings.content.companySettings.payments
        return I2gMoneyBankingData.from(context.bankingDetails, payments)
    }
}
