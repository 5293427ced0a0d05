/*
 * Passes a (partial, saved) pair only when partial and not yet saved: (true, false) passes, every
 * other pair fails.
 */
package com.evmemex.document.edit

import io.reactivex.functions.Predicate

internal object PartialPredicate : Predicate<Pair<Boolean, Boolean>> {

  override fun test(pair: Pair<Boolean, Boolean>): Boolean {
    val (isPartialDocument, isSaved) = pair
    return isPartialDocument && !isSaved
  }
}
