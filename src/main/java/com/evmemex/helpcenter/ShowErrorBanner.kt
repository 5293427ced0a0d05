/*
 * Handles an error by hiding loading and showing a critical banner with the presenter type's error
 * message; the banner's subscription joins the shared disposables and hides the banner on any
 * action.
 */
package com.evmemex.helpcenter

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class ShowErrorBanner(
    private val presenter: OpenTicket.Presenter,
    private val viewModel: OpenTicket.ViewModel,
    private val subs: CompositeDisposable) : Consumer<Throwable> {

  override fun accept(e: Throwable) {
    viewModel.hideLoading()
    subs += viewModel.showBanner(
        StringInfo(presenter.type.errorMsg),
        R.color.colorAlertCritical,
        com.zopim.android.sdk.R.drawable.ic_close_black_24dp).subscribe { viewModel.hideBanner() }
  }
}
