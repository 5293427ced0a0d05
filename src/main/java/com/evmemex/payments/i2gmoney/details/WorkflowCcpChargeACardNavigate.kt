/*
 * Turns a charge-a-card footer link click into a one-item stream carrying the effect that
 * navigates to the charge-a-card terms.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewEffect
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object WorkflowCcpChargeACardNavigate
    : (Command.CcpChargeACardFooterLinkClicked) -> ObservableSource<out ViewEffect.NavigateToChargeACardTerms> {

    // The effect is a single object, so every click emits that same instance once and then
    // completes.
    override operator fun invoke(command: Command.CcpChargeACardFooterLinkClicked) =
            Observable.just(ViewEffect.NavigateToChargeACardTerms)
}
