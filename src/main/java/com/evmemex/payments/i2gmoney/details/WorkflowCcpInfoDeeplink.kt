/*
 * Answers an info click with a one-item stream that opens a fixed support-section deeplink.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewEffect
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object WorkflowCcpInfoDeeplink
  : (Command.CcpInfoClicked) -> ObservableSource<out ViewEffect.OpenDeeplink> {

  // One OpenDeeplink is emitted per click, then the stream completes; the command's contents are
  // ignored.
  override operator fun invoke(command: Command.CcpInfoClicked) =
    Observable.just(ViewEffect.OpenDeeplink("https://support.example/hc/sections/1000000000002"))
}
