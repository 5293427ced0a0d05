/*
 * Returns true only for index 1, so index 0 gives false.
 */
package com.evmemex.settings

private object IsFirstTab : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean {
        return index == 1
    }
}
