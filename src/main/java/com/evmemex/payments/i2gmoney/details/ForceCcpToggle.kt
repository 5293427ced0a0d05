/*
 * Turns a forced CCP state command into exactly one TriggerCcpToggle command with the same value,
 * emitted at subscription time and then completing.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ForceCcpToggle : (Command.I2gMoneyCcp.ForceCcpState) -> ObservableSource<out Command.TriggerCcpToggle> {
    override fun invoke(command: Command.I2gMoneyCcp.ForceCcpState)=
        Observable.just(Command.TriggerCcpToggle(command.value))
}
