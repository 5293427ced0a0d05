/*
 * Turns the current view state into a NavigateBack effect, but first sets the SUCCESS page result
 * ordinal on the presenter when the state says the manual transfer succeeded.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import com.evmemex.controller.BaseController

internal class NavigateBackMapper(private val presenter: DebitCardPresenter) :
    Function1<DebitCardContract.ViewState, DebitCardContract.ViewEffect.NavigateBack> {
    override fun invoke(viewState: DebitCardContract.ViewState): DebitCardContract.ViewEffect.NavigateBack {
        if (viewState.isManualTransferSuccessful) presenter.setResult(BaseController.PageResult.Result.SUCCESS.ordinal)
        return DebitCardContract.ViewEffect.NavigateBack
    }
}
