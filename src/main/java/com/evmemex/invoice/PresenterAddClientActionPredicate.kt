/*
 * Lets a pair of flags through only when both its first and its second value are true.
 */
package com.evmemex.invoice

import io.reactivex.functions.Predicate
import kotlin.Pair

object PresenterAddClientActionPredicate : Predicate<Pair<Boolean, Boolean>> {
    override fun test(t: Pair<Boolean, Boolean>): Boolean {
        return t.first && t.second
    }

}
