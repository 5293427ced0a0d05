/*
 * Turns an external bank footer link click into a one-item stream carrying the effect that
 * navigates to the limits screen.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewEffect
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object WorkflowExternalBankFooterNavigate
    : (Command.ExternalBankFooterLinkClicked) -> ObservableSource<out ViewEffect.NavigateToLimits> {

    // NavigateToLimits is a single object, so each click emits that same instance once and then
    // completes.
    override operator fun invoke(command: Command.ExternalBankFooterLinkClicked) =
            Observable.just(ViewEffect.NavigateToLimits)
}
