/*
 * Maps every item, whatever its type, to the flag fixed at construction, so each emission becomes
 * that same Boolean.
 */
package com.evmemex.invoice

import io.reactivex.functions.Function

class PresenterSendReceiptMapper(
    private val sendReceiptAction: Boolean

) : Function<Any, Boolean> {

    override fun apply(t: Any): Boolean {
        return sendReceiptAction
    }

}
