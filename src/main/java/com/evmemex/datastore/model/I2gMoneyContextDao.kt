/*
 * Declares the DAO for the single I2gMoneyContext instance with dirty tracking. A query returns
 * the context, and transactions replace its parts as a whole or update the limit flag and the
 * debit card separately.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.DirtyDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.SingleInstanceDao
import com.evmemex.datastore.TransactionDaoCall
import java.util.Date

interface I2gMoneyContextDao : DirtyDao<I2gMoneyContext, MutableI2gMoneyContext>,
    SingleInstanceDao<I2gMoneyContext, MutableI2gMoneyContext> {
    /* region Query */
    fun getI2gMoney(): QueryDaoCall<I2gMoneyContext>
    /* endregion */


    /* region Mutation */
    fun replace(
        activities: I2gMoneyContext.ActivitiesCalculated,
        banking: I2gMoneyContext.BankingDetails,
        ccp: I2gMoneyContext.CcpDetails,
        instantPayoutDetails: I2gMoneyContext.InstantPayoutDetails?,
        bankAccount: I2gMoneyContext.ExternalBankAccount?,
        microDepositFlowStarted : Date?
    ): TransactionDaoCall

    fun updateIncreaseLimitRequestAllowed(isAllowed: Boolean): TransactionDaoCall
    /**
     * Takes the debit card together with a local id string that is passed alongside it.
     */
    fun replaceDebitCard(
        debitCard: I2gMoneyContext.BankingDetails.DebitCard,
        localDebitCardId: String
    ): TransactionDaoCall

    /* endregion */

}
