/*
 * Writable expense that combines the server, dirty and deletable mutable traits. Its header and
 * content are val references that are edited in place.
 */
package com.evmemex.datastore.model

interface MutableExpense : Expense, com.evmemex.datastore.model.MutableServerEntity, com.evmemex.datastore.model.MutableDirtyEntity, com.evmemex.datastore.model.MutableDeletableEntity {

    override val header: MutableCommonHeader

    override val content: MutableExpenseContent
}
