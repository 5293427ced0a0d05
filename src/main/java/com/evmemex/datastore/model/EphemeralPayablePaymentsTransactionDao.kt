package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDao

/**
 * @see [PayablePaymentsTransactionDao]
 */
interface EphemeralPayablePaymentsTransactionDao : PayablePaymentsTransactionDao, EphemeralDao
