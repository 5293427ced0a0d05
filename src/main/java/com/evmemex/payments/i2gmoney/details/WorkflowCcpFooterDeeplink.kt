/*
 * Answers a footer link click with a one-item stream that opens a fixed support-article deeplink.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewEffect
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object WorkflowCcpFooterDeeplink
  : (Command.CcpFooterLinkClicked) -> ObservableSource<out ViewEffect.OpenDeeplink> {

  // The stream emits one OpenDeeplink and completes; the URL is constant, so every click opens the
  // same article.
  override operator fun invoke(command: Command.CcpFooterLinkClicked) =
    Observable.just(ViewEffect.OpenDeeplink("https://support.example/hc/articles/1000000000003"))
}
