/*
 * Combines an email string with the latest view state and returns a copy of that state whose email
 * is replaced.
 */
package com.evmemex.document

import io.reactivex.functions.BiFunction

class EditDocumentClientPresenterBindWithLatestFrom4<T1, T2, R> : BiFunction<T1, T2, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        return (t2 as EditDocumentClient.ViewState)
            .copy(email = t1 as String) as R
    }
}
