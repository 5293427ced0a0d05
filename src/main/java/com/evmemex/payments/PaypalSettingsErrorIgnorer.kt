/*
 * Swallows every throwable it receives, including null, and takes no action.
 */
package com.evmemex.payments

import io.reactivex.functions.Consumer

object PaypalSettingsErrorIgnorer : Consumer<Throwable> {
    override fun accept(e: Throwable?) = Unit
}
