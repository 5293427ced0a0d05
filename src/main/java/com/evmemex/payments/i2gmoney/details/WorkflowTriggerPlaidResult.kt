/*
 * Routes a Plaid result either to micro-deposit initiation or to direct bank account linking,
 * choosing by the command's isMicroDepositFlow flag and returning the presenter's stream as is.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewState
import io.reactivex.ObservableSource

internal class WorkflowTriggerPlaidResult(
    private val presenter: I2gMoneyDetailsPresenter
) : (Pair<Command.TriggerPlaidResult, ViewState>) -> ObservableSource<out Any> {

  /**
   * The command supplies the flag, public token and account id, while the ViewState supplies
   * availability and plaidCustomerToken, which only the linking branch uses.
   */
  override fun invoke(commandWithState: Pair<Command.TriggerPlaidResult, ViewState>) =
      commandWithState.component1().let { result ->
        val state = commandWithState.component2()
        // Micro-deposit flow only needs the public token; otherwise link the account directly
        if (result.isMicroDepositFlow)
          presenter.initiateMicroDeposit(result.plaidPublicToken)
        else
          presenter.linkBankAccount(state.availability, state.plaidCustomerToken,
              result.plaidPublicToken, result.plaidAccountId)
      }
}
