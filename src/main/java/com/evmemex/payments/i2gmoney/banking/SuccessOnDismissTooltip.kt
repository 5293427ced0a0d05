/*
 * Answers a tooltip-dismiss command with Command.Success and ignores its contents, while
 * DismissActivateDebitCardTooltip handles the tracking.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command

internal object SuccessOnDismissTooltip : (Command.TrackDismissTooltip) -> Command.Success {
    override fun invoke(command: Command.TrackDismissTooltip) = Command.Success
}
