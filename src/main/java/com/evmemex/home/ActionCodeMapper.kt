package com.evmemex.home

// 63665 marks a messaging app choice, handled in AppChooserHandler
internal object ActionCodeMapper : (CharSequence) -> Pair<Int, CharSequence> {
    /**
     * The label passes through unchanged; only the fixed code is paired with it.
     */
    override fun invoke(label: CharSequence) = 63665 to label
}
