/*
 * Wraps an AvailablePayment value in an AvailablePaymentUpdate command, passing the payment
 * through unchanged.
 */
package com.evmemex.document.email

private object AvailablePaymentUpdateCommand :
        (DocumentAvailablePaymentWorkflow.AvailablePayment) -> InAppEmail.Command.AvailablePaymentUpdate {

    override fun invoke(payment: DocumentAvailablePaymentWorkflow.AvailablePayment) =
            InAppEmail.Command.AvailablePaymentUpdate(payment)
}
