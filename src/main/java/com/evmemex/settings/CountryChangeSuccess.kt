/*
 * Success consumer for the country change chain; it ignores its Unit result.
 */
package com.evmemex.settings

import io.reactivex.functions.Consumer

internal object CountryChangeSuccess : Consumer<Unit> {
    override fun accept(result: Unit) {
    }

}
