package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDao

/**
 * @see [CreditMemoDao]
 */
interface EphemeralCreditMemoDao : CreditMemoDao, EphemeralDao,
    EphemeralGenericDocumentDao<CreditMemo, MutableCreditMemo>
