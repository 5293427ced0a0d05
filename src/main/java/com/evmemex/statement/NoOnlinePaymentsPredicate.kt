/*
 * True only when the statement and payments are loaded, the methods do not mismatch, and card and
 * PayPal EC are both off.
 */
package com.evmemex.statement

import com.evmemex.datastore.model.cardPaymentsEnabled

import io.reactivex.functions.Predicate

object NoOnlinePaymentsPredicate : Predicate<StatementView.ViewState> {
    override
    fun test(viewState: StatementView.ViewState): Boolean {
        // The null checks come first so the smart casts are valid, and any missing part gives
        // false.
        return viewState.statementResponse != null
                && viewState.payments != null
                && !viewState.statementResponse.statement.hasMismatchPaymentMethods
                && !viewState.payments.cardPaymentsEnabled
                && !viewState.payments.paypalEcEnabled
    }
}
