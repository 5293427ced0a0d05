/*
 * Defines credit memos as documents whose creator sets the header type to CREDIT_MEMO on each new
 * mutable instance.
 */
package com.evmemex.datastore.model

interface CreditMemo : Document {
    companion object : EntityCreator<CreditMemo, MutableCreditMemo> by EntityClassInfoEntityCreator(CreditMemo::class) {
        override val initBlock: (MutableCreditMemo) -> Unit = { it.header.type = DocumentType.CREDIT_MEMO }
    }
}
