/*
 * Declares credit memo storage access, combining the generic document queries with a generator of
 * ephemeral credit memo DAOs.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDaoGenerator

interface CreditMemoDao : GenericDocumentDao<CreditMemo, MutableCreditMemo>, EphemeralDaoGenerator<EphemeralCreditMemoDao>
