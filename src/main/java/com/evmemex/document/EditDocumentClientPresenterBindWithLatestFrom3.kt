/*
 * Applies an address field result to the latest view state and returns a copy of that state.
 */
package com.evmemex.document

import com.evmemex.page.AddressField
import io.reactivex.functions.BiFunction

class EditDocumentClientPresenterBindWithLatestFrom3<T1, T2, R> : BiFunction<T1, T2, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        val state = t2 as EditDocumentClient.ViewState
        // Splits the result into the address and its validity flag and writes both in one copy, so
        // the two always change together.
        val (address, addressValid) = t1 as AddressField.Values.Result
        return state.copy(address = address, addressValid = addressValid) as R
    }
}
