/*
 * Passes only those menu item ids that equal the email item's resource id.
 */
package com.evmemex.statement

import com.evmemex.invoice2goplus.R

import io.reactivex.functions.Predicate

object EmailClickPredicate : Predicate<Int> {
    override
    fun test(itemId: Int): Boolean {
        return itemId == R.id.email
    }
}
