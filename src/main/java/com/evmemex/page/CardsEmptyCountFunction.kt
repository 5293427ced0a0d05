/*
 * Picks one of three indexes from a triple, choosing by whether the cards are empty.
 */
package com.evmemex.page

import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.Triple

private object CardsEmptyCountFunction : Function<Pair<Triple<Int, Int, Int>, Boolean>, Int> {

  override fun apply(pair: Pair<Triple<Int, Int, Int>, Boolean>): Int {
    val original = pair.first
    val cardsEmpty = pair.second

    val homeDashIndex = original.first
    val statusVisibleIndex = original.second
    val optInIndex = original.third

    // With cards empty, the result is the larger of the opt-in and status-visible indexes; for
    // example, (5, 3, 1) with empty cards gives 3, and (5, 3, 4) gives 4.
    return if (cardsEmpty && optInIndex < statusVisibleIndex) {
      // While cards are empty the index never drops below the status-visible index
      statusVisibleIndex
    } else if (!cardsEmpty) {
      // Non-empty cards always use the home dash index, so (5, 3, 1) gives 5.
      homeDashIndex
    } else {
      optInIndex
    }
  }

}
