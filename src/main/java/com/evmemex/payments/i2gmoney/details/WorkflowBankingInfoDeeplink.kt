/*
 * Answers a banking info click with a one-item stream that opens a fixed support-section deeplink.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewEffect
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object WorkflowBankingInfoDeeplink
    : (Command.BankingInfoClicked) -> ObservableSource<out ViewEffect.OpenDeeplink> {

  // Observable.just emits the effect once and then completes, so each click yields exactly one
  // OpenDeeplink and the command is never read.
  override operator fun invoke(command: Command.BankingInfoClicked) =
      Observable.just(ViewEffect.OpenDeeplink("https://support.example/hc/sections/1000000000001-Banking"))
}
