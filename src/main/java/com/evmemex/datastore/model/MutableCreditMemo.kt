/*
 * Writable credit memo; all of its editing members come from MutableDocument.
 */
package com.evmemex.datastore.model

interface MutableCreditMemo: CreditMemo, MutableDocument
