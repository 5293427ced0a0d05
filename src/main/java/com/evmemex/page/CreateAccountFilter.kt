/*
 * Passes only the drawer's create-account item id; LoginToAnotherAccountFilter passes exactly the
 * other ids.
 */
package com.evmemex.page

import com.evmemex.invoice2goplus.R
import io.reactivex.functions.Predicate

internal object CreateAccountFilter: Predicate<Int> {
    override fun test(itemId: Int) = itemId == R.string.drawer_account_create
}
