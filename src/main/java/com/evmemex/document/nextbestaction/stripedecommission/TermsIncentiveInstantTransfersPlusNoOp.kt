/*
 * A shared (Int) -> Unit object that ignores its argument.
 */
package com.evmemex.document.nextbestaction.stripedecommission

object TermsIncentiveInstantTransfersPlusNoOp : (Int) -> Unit {

    override fun invoke(value: Int) {
        // Intentionally does nothing
    }

}
