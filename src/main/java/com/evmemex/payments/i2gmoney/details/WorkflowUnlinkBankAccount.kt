/*
 * Unlinks the bank account by passing the state's availability and isRtpEligible flag to the
 * presenter; that flag is null when instantPayoutConfigSettings is null.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewState
import io.reactivex.ObservableSource

internal class WorkflowUnlinkBankAccount(
    private val presenter: I2gMoneyDetailsPresenter
) : (ViewState) -> ObservableSource<out Any> {

  override fun invoke(viewState: ViewState) =
      presenter.unlinkBankAccount(viewState.availability, viewState.instantPayoutConfigSettings?.isRtpEligible)
}
