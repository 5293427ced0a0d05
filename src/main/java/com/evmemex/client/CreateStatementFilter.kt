/*
 * Lets through only menu item ids equal to the create-statement resource id.
 */
package com.evmemex.client

import com.evmemex.invoice2goplus.R

import io.reactivex.functions.Predicate

internal object CreateStatementFilter : Predicate<Int> {
    override fun test(itemId: Int) =
            itemId == R.id.create_statement
}
