package com.evmemex.document.item

import com.evmemex.rx.Optional

internal object SecondOptionalSelector : (Pair<Boolean, Optional<String>?>) -> Optional<String>? {
    /**
     * The boolean is dropped, and a null second passes through unchanged.
     */
    override fun invoke(it: Pair<Boolean, Optional<String>?>) = it.second
}
