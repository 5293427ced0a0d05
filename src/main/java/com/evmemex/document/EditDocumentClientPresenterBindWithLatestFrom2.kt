/*
 * Combines a website string with the latest view state and returns a copy of that state whose
 * website field is replaced.
 */
package com.evmemex.document

import io.reactivex.functions.BiFunction

class EditDocumentClientPresenterBindWithLatestFrom2<T1, T2, R> : BiFunction<T1, T2, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        return (t2 as EditDocumentClient.ViewState)
            .copy(website = t1 as String) as R
    }
}
