/*
 * Keeps only the enabled flag from the pair and discards the optional text.
 */
package com.evmemex.document.item

import com.evmemex.rx.Optional

object SaveItemsEnabledSelector:(Pair<Boolean, Optional<String>>)->Boolean{
    override fun invoke(enabledAndText: Pair<Boolean, Optional<String>>): Boolean = enabledAndText.first
}
