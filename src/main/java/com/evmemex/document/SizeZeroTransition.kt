/*
 * Folds a new size into the previous state and flags only a drop from a positive count to zero.
 */
package com.evmemex.document

internal object SizeZeroTransition : (Pair<Int, Boolean>, Int) -> Pair<Int, Boolean> {
    override fun invoke(previous: Pair<Int, Boolean>, size: Int): Pair<Int, Boolean> {

        // For example, previous (3,false) with size 0 gives (0,true). A second size of 0 then
        // gives (0,false), because the previous count is already 0.
        val hasTransitionedToZero = previous.first > 0 && size == 0
        return  size to hasTransitionedToZero
    }
}
