/*
 * Connects the referral page's views to the screen's streams: share-button clicks and app
 * selections become commands, each state updates the loading indicator and three text views, and
 * each send-message effect is handed to the messaging delegate.
 */
package com.evmemex.referafriend

import android.view.View
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.UiViewModel
import com.evmemex.app.databinding.PageReferafriendBinding
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.MessagingViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleMessagingViewModel
import io.reactivex.Observable

/**
 * The loading delegate is built from controller.activity!!, so construction throws if the
 * controller has no activity yet.
 */
class ReferAFriendViewModel constructor(
    private val controller: ReferAFriendController,
    private val binding: PageReferafriendBinding) : UiViewModel<ReferAFriendContract.Command, ReferAFriendContract.ViewState, ReferAFriendContract.ViewEffect>,
        MessagingViewModel by SimpleMessagingViewModel(controller),
        LoadingViewModel by SimpleLoadingViewModel(controller.activity!!) {

  /**
   * mergeArray passes on items from both sources as they arrive, with no ordering between them;
   * each selected pair is split into its request code and component.
   */
  override val commands: Observable<ReferAFriendContract.Command> = Observable.mergeArray(
      binding.buttonShare.clicks().map { ReferAFriendContract.Command.ReferClicked },
      selectedAppReceiver.map { (reqCode, app) ->
        ReferAFriendContract.Command.SelectedAppReceiverTrack(reqCode, app)
      })

  override val renderViewState: Consumer<ReferAFriendContract.ViewState> =
      RxUi.ui { viewState: ReferAFriendContract.ViewState ->
        with(binding) {
          // The container is made visible on every render, including the first one.
          container.visibility = View.VISIBLE
          when {
            viewState.isLoading -> showLoading()
            else -> hideLoading()
          }
          title.text = viewState.titleText
          buttonShare.onData(viewState.buttonText)
          overview.text = viewState.overviewText
        }
      }

  override val renderViewEffect: Consumer<ReferAFriendContract.ViewEffect> =
      RxUi.ui { viewEffect: ReferAFriendContract.ViewEffect ->
        when (viewEffect) {
          is ReferAFriendContract.ViewEffect.SendMessage ->
            sendMessage.apply(Observable.just(viewEffect.reqCode to viewEffect.message))
          else -> Unit
        }
        Unit
      }
}
