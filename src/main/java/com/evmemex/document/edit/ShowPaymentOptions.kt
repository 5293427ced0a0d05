/*
 * Shows the add-payment options dialog for the given option string resources and turns the choice
 * into follow-up work. The result goes through withDemoAccountHandler with a DemoAccountHandler,
 * then PaymentOptionSwitch, and switchMap drops earlier follow-up work when a newer choice
 * arrives.
 */
package com.evmemex.document.edit

import com.evmemex.Session
import com.evmemex.payments.PaymentOptionsDialogViewModel
import io.reactivex.Observable

internal class ShowPaymentOptions(
    val binding: PaymentBinding
) : (List<Int>) -> Observable<Int> {

    override fun invoke(formatOptionResIds: List<Int>): Observable<Int> =
        with(binding.thisBindAction as Session.AccountFilter) {
            (binding.thisBindAction as PaymentOptionsDialogViewModel)
                .showAddPaymentOptionsDialog(formatOptionResIds, emptySet())
                // -1 when the dialog is dismissed without a choice
                .defaultIfEmpty(-1)
                .withDemoAccountHandler(DemoAccountHandler(this@ShowPaymentOptions))
                .switchMap(PaymentOptionSwitch(this@ShowPaymentOptions))
        }

}
