/*
 * Maps a Unit signal to the TriggerKycForm command and returns it bare rather than inside an
 * Observable.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command

internal object TriggerKycFormMapper : (Unit) -> Command {
    override fun invoke(unit: Unit): Command {
        return Command.TriggerKycForm
    }
}
