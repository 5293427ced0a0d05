/*
 * Binds the charge-a-card terms web page to its screen contract. Page exit events and controller
 * messages become commands. Each view state toggles the loader and loads the terms URL into the
 * web view. View effects show snackbars, finish the exit or run JavaScript that posts an
 * access-token message to the page. Confirm-exit behaviour comes from the injected view model and
 * error display from the shared instance. Loading goes to a delegate built on the controller's
 * activity.
 */
package com.evmemex.payments.chargeacard.i2gmoney.terms

import com.evmemex.ConfirmExitViewModel2
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel2
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageLeanWebviewBinding
import com.evmemex.jobs.R
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.SimpleErrorViewModel2
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.utils.clearCookies
import com.evmemex.utils.execJs
import com.evmemex.utils.postAccessTokenMessage
import io.reactivex.Observable

class I2gChargeCardTermsViewModel(
  private val controller: I2gChargeCardTermsController,
  private val binding: PageLeanWebviewBinding,
  i2gChargeCardTermsMessages: I2gChargeCardTermsController.I2gChargeCardTermsMessages,
  private val confirmExitViewModel: ConfirmExitViewModel2
) : ViewModel,
  ConfirmExitViewModel2 by confirmExitViewModel,
  ErrorViewModel2 by SimpleErrorViewModel2.INSTANCE,
  LoadingViewModel {

  /**
   * The activity must be non-null when this view model is constructed, or the !! throws.
   */
  private val loadingDelegate = SimpleLoadingViewModel(
    controller.activity!!
  )

  override val commands: Observable<I2gChargeCardTermsContract.Command> =
    Observable.mergeArray(
      pageExitEvents.map { I2gChargeCardTermsContract.Command.ExitScreen },
      i2gChargeCardTermsMessages
        .asObservable()
        .map { state -> I2gChargeCardTermsContract.Command.ChangeTermsState(state) }
    )

  override val renderViewState: Consumer<I2gChargeCardTermsContract.ViewState> =
    RxUi.ui { viewState ->
      if (viewState.isLoading) showLoading() else hideLoading()

      // The loaded flag means the URL is loaded only once for this view model. Later states, such
      // as loading toggles that carry the same URL, neither clear the cache nor reload the page.
      if (viewState.termsUrl.isNotBlank() && !loaded) {
        with(binding.web) {
          clearCache(true)
          loadUrl(viewState.termsUrl)
        }
        loaded = true
      }
    }

  private var loaded = false

  override val renderViewEffect: Consumer<I2gChargeCardTermsContract.ViewEffect> =
    RxUi.ui { effect ->
      when (effect) {
        is I2gChargeCardTermsContract.ViewEffect.ErrorSnackbar ->
          errorUi(effect.error)
        is I2gChargeCardTermsContract.ViewEffect.OfflineSnackbar ->
          offlineErrorUi(StringInfo(R.string.offline_state_snackbar_title) to
            StringInfo(R.string.offline_state_snackbar_generic_message))
        is I2gChargeCardTermsContract.ViewEffect.ContinueExit -> {
          // Cookies are cleared before continueExiting, so the web session is wiped while the
          // screen is still handling the exit.
          binding.web.clearCookies()

          continueExiting()
        }
        is I2gChargeCardTermsContract.ViewEffect.PostJsMessage ->
          binding.web.execJs(
            postAccessTokenMessage(
              effect.message,
              effect.accessToken,
              effect.clientPortalUrl
            )
          )
      }
    }

  override fun showLoading(message: CharSequence) = loadingDelegate.showLoading(message)

  override fun hideLoading() = loadingDelegate.hideLoading()
}
