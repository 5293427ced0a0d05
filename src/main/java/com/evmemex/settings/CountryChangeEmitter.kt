/*
 * Emits the captured country once through onNext when the dialog confirms.
 */
package com.evmemex.settings

import io.reactivex.Emitter

internal class CountryChangeEmitter(val country: String) : (Emitter<String>) -> Unit {
    override fun invoke(emitter: Emitter<String>) {
        emitter.onNext(country)
    }

}
