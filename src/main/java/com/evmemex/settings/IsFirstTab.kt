package com.evmemex.settings

private object IsFirstTab : (Int) -> Boolean {
    override fun invoke(it: Int): Boolean {
        // True only for index 1; index 0 and every other index give false.
        return it == 1
    }
}
