/*
 * Passes a (partial, saved) pair unless it is partial and unsaved, so (true, false) is rejected:
 * the exact negation of PartialPredicate.
 */
package com.evmemex.document.edit

import io.reactivex.functions.Predicate

internal object NotPartialOrCompletePredicate : Predicate<Pair<Boolean, Boolean>> {

  override fun test(pair: Pair<Boolean, Boolean>): Boolean {
    val (isPartialDocument, isSaved) = pair
    return !isPartialDocument || isSaved
  }
}
