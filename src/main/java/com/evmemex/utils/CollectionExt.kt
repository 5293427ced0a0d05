/*
 * List helpers: one moves an element in place by adjacent swaps, the other builds a transformed
 * copy.
 */
package com.evmemex.utils

import java.util.ArrayList
import java.util.Collections

/**
 * Shifts by successive swaps; e.g. [a,b,c,d] with move(0, 2) becomes [b,c,a,d]. Equal positions
 * change nothing.
 */
fun <T> MutableList<T>.move(fromPosition: Int, toPosition: Int) {
    when {
        fromPosition < toPosition -> {
            for (i in fromPosition..(toPosition - 1)) {
                Collections.swap(this, i, i + 1)
            }
        }
        toPosition + 1 <= fromPosition -> {
            for (i in fromPosition downTo (toPosition + 1)) {
                Collections.swap(this, i, i - 1)
            }
        }
    }
}

/**
 * applies @param [block] only for the elements that satisfy @param [selection]
 */
fun <T> List<T>.applySelective(
    selection: (T) -> Boolean,
    block: (T) -> T
): List<T> {
    // Returns a new list of the same size and order; the receiver is left unchanged.
    return ArrayList<T>(this.size).apply {
        for (it in this@applySelective) {
            val processed = if (selection.invoke(it))
                block.invoke(it) else it
            add(processed)
        }
    }
}
