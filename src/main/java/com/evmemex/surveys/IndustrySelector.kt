/*
 * Identity mapping that passes each selected Industry through unchanged in an Rx chain.
 */
package com.evmemex.surveys

import com.evmemex.datastore.model.Industry
import io.reactivex.functions.Function

object IndustrySelector : Function<@JvmSuppressWildcards Industry, @JvmSuppressWildcards Industry> {

    override fun apply(industry: Industry) = industry
}
