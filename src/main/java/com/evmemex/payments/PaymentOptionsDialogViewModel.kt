/*
 * Contract for showing an add-payment-options dialog over option ids, with some ids locked.
 */
package com.evmemex.payments

import io.reactivex.Observable

interface PaymentOptionsDialogViewModel {

    fun showAddPaymentOptionsDialog(options: List<Int>,
                                  lockedIds: Set<Int>): Observable<Int>
}
