/*
 * Accepts each unlink click as Unit and returns without acting.
 */
package com.evmemex.payments.i2gmoney.details

object UnlinkClickConsumer
    : ((Unit) -> Unit) {
    override fun invoke(click: Unit) {
    }
}
