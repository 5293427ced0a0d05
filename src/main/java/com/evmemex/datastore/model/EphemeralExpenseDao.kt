package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDao

/**
 * @see [ExpenseDao]
 */
interface EphemeralExpenseDao : ExpenseDao, EphemeralDao
