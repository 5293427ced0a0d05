/*
 * Passes a pair of flags only when its second value is false; the first value is ignored.
 */
package com.evmemex.invoice

import io.reactivex.functions.Predicate
import kotlin.Pair

object PresenterNotHasAccessPredicate : Predicate<Pair<Boolean, Boolean>> {
    override fun test(t: Pair<Boolean, Boolean>): Boolean {
        return !t.second
    }

}
