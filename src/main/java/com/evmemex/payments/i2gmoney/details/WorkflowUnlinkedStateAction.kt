/*
 * Passes the state's CCP, banking and pending micro-deposit values to the presenter's
 * unlinked-state handler and returns its stream unchanged.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewState
import io.reactivex.ObservableSource

internal class WorkflowUnlinkedStateAction(
    private val presenter: I2gMoneyDetailsPresenter
) : (ViewState) -> ObservableSource<out Any> {

  override fun invoke(viewState: ViewState) =
      presenter.handleUnlinkedStateAction(viewState.i2gMoneyCcp, viewState.i2gMoneyBanking, viewState.isPendingMicroDeposit)
}
