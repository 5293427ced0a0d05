/*
 * Turns instant-payout navigation requests into events on a shared navigation bus. Each method
 * builds one destination and sends it at once, and the class keeps no state of its own. The
 * details screen and back use no custom transition. Bank linking, micro-deposit verification and
 * success all pass a vertical change handler.
 */
package com.evmemex.payments.instant

import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.di.getDI
import com.evmemex.payments.i2gmoney.banklinking.BankLinkingRoutes
import com.evmemex.payments.i2gmoney.banklinking.data.BankLinkingTriggerReason
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsController
import com.evmemex.payments.i2gmoney.microdeposit.MicroDepositController
import com.evmemex.rx.Bus

class InstantPayoutEventBus(
    private val navigationBus: Bus<Bus.Navigation.Event> = getDI().instance()
) {
    fun goToI2gMoneyDetails() {
        navigationBus.send(Bus.Navigation.Event.GoTo(I2gMoneyDetailsController.create()))
    }

    fun goToBankLinking(reason: BankLinkingTriggerReason) {
        navigationBus.send(
            Bus.Navigation.Event.GoTo(
                BankLinkingRoutes.getController(reason),
                changeHandler = I2GVerticalChangeHandler()
            )
        )
    }

    fun goToVerifyMicroDeposit() {
        navigationBus.send(
            Bus.Navigation.Event.GoTo(
                MicroDepositController.create(),
                changeHandler = I2GVerticalChangeHandler()
            )
        )
    }

    fun goBack() {
        navigationBus.send(Bus.Navigation.Event.BACK)
    }

    /**
     * The amount string goes unchanged into the success route, and a fixed request code travels
     * with the navigation event.
     */
    fun goToSuccess(amount: String) {
        navigationBus.send(
            Bus.Navigation.Event.GoTo(
                InstantPayoutRoutes.getInstantPayoutSuccessController(amount),
                changeHandler = I2GVerticalChangeHandler(),
                requestCode = 10938
            )
        )
    }

    private companion object
}
