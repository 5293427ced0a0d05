package com.evmemex.document

internal object SizeZeroTransition : (Pair<Int, Boolean>, Int) -> Pair<Int, Boolean> {
    override fun invoke(p1: Pair<Int, Boolean>, p2: Int): Pair<Int, Boolean> {

        // The flag marks only a drop to zero, so (3, false) and 0 give (0, true), and (0, true)
        // and 0 give (0, false).
        val hasTransitionedToZero = p1.first > 0 && p2 == 0
        return  p2 to hasTransitionedToZero
    }
}
