/*
 * Handles a phone-field tap flag by doing nothing with it.
 */
package com.evmemex.client

object PhoneTappedListener : Function1<Boolean, Unit> {
    override fun invoke(manually: Boolean) {}
}
