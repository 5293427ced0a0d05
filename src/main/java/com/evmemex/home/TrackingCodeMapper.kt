package com.evmemex.home

// 63664 marks an SMS app choice, handled in AppChooserHandler
internal object TrackingCodeMapper : (Pair<String, CharSequence?>) -> Triple<String, Int, CharSequence?> {
    /**
     * Inserts the code between the string and label, which pass through unchanged.
     */
    override fun invoke(pair: Pair<String, CharSequence?>) =
            Triple(pair.first, 63664, pair.second)
}
