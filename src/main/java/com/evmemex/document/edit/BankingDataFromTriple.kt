/*
 * Builds banking data from a triple by merging the context's banking details with the company
 * payment settings taken from the settings.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.Settings
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData

internal object BankingDataFromTriple : (Triple<Unit, I2gMoneyContext, Settings>) -> I2gMoneyBankingData {
    override fun invoke(triple: Triple<Unit, I2gMoneyContext, Settings>): I2gMoneyBankingData {
        // The Unit slot carries no data, so only the second and third elements are read.
        val (_, context, settings) = triple
        val payments = settings.content.companySettings.payments
        return I2gMoneyBankingData.from(context.bankingDetails, payments)
    }
}
