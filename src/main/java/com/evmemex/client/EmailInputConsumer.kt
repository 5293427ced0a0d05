/*
 * Takes an EmailInput widget and performs no action on it.
 */
package com.evmemex.client

import com.evmemex.widget.EmailInput

object EmailInputConsumer : Function1<EmailInput, Unit> {
    override fun invoke(emailInput: EmailInput) {}
}
