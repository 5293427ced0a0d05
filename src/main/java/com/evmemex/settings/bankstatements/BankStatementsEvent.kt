/*
 * Turns actions on the bank statements screen into navigation. Opening a statement sends a GoTo
 * event with a statement page controller on the navigation bus, while back navigation goes to the
 * compose event object.
 */
package com.evmemex.settings.bankstatements

import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.di.getDI
import com.evmemex.payments.i2gmoney.banking.BankStatementPage
import com.evmemex.rx.Bus

/**
 * Both collaborators can be passed in; by default the bus comes from dependency lookup.
 */
class BankStatementsEvent(
    private val navigationBus: Bus<Bus.Navigation.Event> = getDI().instanceFromType(),
    private val composeEvent: ComposeEvent = ComposeEvent
) {

    fun goToBankStatement(statementId: String) {
        navigationBus.send(
            Bus.Navigation.Event.GoTo(
                controller = BankStatementPage.Controller.create(statementId)
            )
        )
    }

    fun controllerBack() {
        composeEvent.controllerBack()
    }

    private companion object
}
