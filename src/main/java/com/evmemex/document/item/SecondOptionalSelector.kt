/*
 * Extracts the nullable optional from a pair and discards the Boolean first element.
 */
package com.evmemex.document.item

import com.evmemex.rx.Optional

internal object SecondOptionalSelector : (Pair<Boolean, Optional<String>?>) -> Optional<String>? {
    override fun invoke(pair: Pair<Boolean, Optional<String>?>) = pair.second
}
