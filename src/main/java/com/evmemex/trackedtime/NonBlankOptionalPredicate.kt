/*
 * Passes only optional strings that hold a non-empty value.
 */
package com.evmemex.trackedtime

import com.evmemex.rx.Optional

import io.reactivex.functions.Predicate

object NonBlankOptionalPredicate : Predicate<Optional<String>> {
    override fun test(nextPageUrl: Optional<String>): Boolean {
        // An absent or empty string fails; a whitespace-only string passes.
        return !nextPageUrl.toNullable().isNullOrEmpty()
    }

}
