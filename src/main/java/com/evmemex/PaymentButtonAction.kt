/*
 * Chooses which payment button tap to track by comparing the page's two amounts.
 */
package com.evmemex

import com.evmemex.payments.matching.MatchTransactionPage
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

internal object PaymentButtonAction : Function1<MatchTransactionPage.ViewState, TrackingElementAction> {

    /**
     * If the unmatched amount covers the invoice, for example 100 against 80 or 80 against 80, the
     * action is MARK_AS_PAID; 50 against 80 gives APPLY_PAYMENT.
     */
    override fun invoke(viewState: MatchTransactionPage.ViewState): TrackingElementAction =
        if (viewState.unmatchedAmount >= viewState.invoiceAmount)
            TrackingAction.ButtonTapped(InputIdentifier.Button.MARK_AS_PAID)
        else TrackingAction.ButtonTapped(InputIdentifier.Button.APPLY_PAYMENT)

}
