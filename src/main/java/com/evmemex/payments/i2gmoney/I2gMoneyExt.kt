/*
 * Copies a fetched money context response into the stored context DAO.
 */
package com.evmemex.payments.i2gmoney

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.payments.i2gmoney.network.response.I2gMoneyContextResponse

/**
 * The six response fields are passed positionally, so their order must match replace's parameters.
 */
fun I2gMoneyContextDao.replaceWithResponse(response: I2gMoneyContextResponse): TransactionDaoCall =
    replace(
        response.activitiesCalculated,
        response.banking,
        response.ccp,
        response.instantPayout,
        response.externalBankAccount,
        response.microDepositFlowStarted
    )
