/*
 * Passes every drawer item id except create account, the exact complement of CreateAccountFilter.
 */
package com.evmemex.page

import com.evmemex.invoice2goplus.R
import io.reactivex.functions.Predicate

internal object LoginToAnotherAccountFilter: Predicate<Int> {
    override fun test(itemId: Int) = itemId != R.string.drawer_account_create
}
