/*
 * Sends a navigation event to the KYC update entry controller with a vertical change handler. The
 * state passed in is ignored, so every sub-state navigates the same way.
 */
package com.evmemex.settings

import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.rx.Bus
import com.evmemex.settings.kyc.KycUpdateRoutes

private object NavigateToKycUpdate : (CompanyProfile2.Presenter.KycUpdateState.SubKycUpdateState) -> Unit {
    override fun invoke(state: CompanyProfile2.Presenter.KycUpdateState.SubKycUpdateState) {
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                controller = KycUpdateRoutes.getKycUpdateEntryController(),
                changeHandler = I2GVerticalChangeHandler()
            )
        )
    }
}
