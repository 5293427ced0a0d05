/*
 * Error consumer for the country change chain; logs the throwable through Timber.
 */
package com.evmemex.settings

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object CountryChangeError : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "Error while changing country")
    }

}
