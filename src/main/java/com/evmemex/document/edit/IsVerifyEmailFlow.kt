/*
 * Predicate that is true only for the VerifyEmail payment toggle flow.
 */
package com.evmemex.document.edit

internal object IsVerifyEmailFlow  : (PaymentToggleFlows) -> Boolean {
    override fun invoke(toggleFlow: PaymentToggleFlows): Boolean = toggleFlow is PaymentToggleFlows.VerifyEmail
}
