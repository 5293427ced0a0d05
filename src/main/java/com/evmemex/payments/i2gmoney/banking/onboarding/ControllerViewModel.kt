/*
 * Connects the KYC onboarding controller's web view to the presenter contract. Page exits,
 * JavaScript application states and granted camera permission requests are merged into one command
 * stream. View states and one-off effects are drawn back onto the web view binding. Loading,
 * error, confirm-exit and permission behaviour come from simple helper implementations built from
 * the controller's activity. Leaving the page goes through continueExiting after a confirmed
 * dialog, an error or a ContinueExit effect.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evmemex.ConfirmExitViewModel2
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel2
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageLeanWebviewBinding
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.RxUi
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.trackDialogActions
import com.evmemex.uipattern.PermissionViewModel
import com.evmemex.uipattern.SimpleErrorViewModel2
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimplePermissionViewModel
import com.evmemex.utils.clearCookies
import com.evmemex.utils.execJs
import com.evmemex.utils.postAccessTokenMessage
import io.reactivex.Observable

/**
 * The delegates are built during construction, so controller.activity must already be non-null and
 * a FragmentActivity, otherwise the !! or the cast throws.
 */
class ControllerViewModel(private val controller: BankingOnboardingKyc.Controller) :
    BankingOnboardingKyc.ViewModel,
    ConfirmExitViewModel2 by controller.SimpleConfirmExitViewModel2(),
    LoadingViewModel by (SimpleLoadingViewModel(controller.activity!!)),
    ErrorViewModel2 by SimpleErrorViewModel2.INSTANCE,
    PermissionViewModel by SimplePermissionViewModel(controller.activity as FragmentActivity) {

    /**
     * The three sources interleave in arrival order; the camera branch emits only requests whose
     * permission was granted, passing on that request's completion callback.
     */
    override val commands: Observable<BankingOnboardingKycContract.Command> = Observable.mergeArray(

        pageExitEvents.map { BankingOnboardingKycContract.Command.ExitTriggered },

        controller.i2gMoneyApplicationState.asObservable().map {

            // Setting the result is a side effect of mapping; the submitted state still falls
            // through to the when below.
            if (it == BankingOnboardingKyc.I2gMoneyJSMessages.State.APPLICATION_SUBMITTED) controller.presenter.setResult(Unit)

            // Two states get dedicated commands; every other state, including
            // APPLICATION_SUBMITTED, is forwarded unchanged inside ObserveI2gMoneyFormJsState.
            when (it) {

                BankingOnboardingKyc.I2gMoneyJSMessages.State.VIEW_I2G_BANK_ACCOUNT -> BankingOnboardingKycContract.Command.UpdateI2gMoneyStatus

                BankingOnboardingKyc.I2gMoneyJSMessages.State.UPDATE_ACCESS_TOKEN -> BankingOnboardingKycContract.Command.UpdateAccessToken

                else -> BankingOnboardingKycContract.Command.ObserveI2gMoneyFormJsState(it)

            }

        },

        filterPermissionAllowed(
            controller.client.cameraPermissionRequest(),
            Manifest.permission.CAMERA,
            StringInfo(R.string.permission_error_camera_files)
        ).map { BankingOnboardingKycContract.Command.CameraPermission(it.onComplete) }

    )

    override val renderViewState: Consumer<BankingOnboardingKycContract.ViewState> = RxUi.ui { viewState ->

        if (viewState.isLoading) showLoading() else hideLoading()

        // The page is loaded only once; later states keep the current page
        if (!controller.loaded) {

            (controller.viewBinding as PageLeanWebviewBinding).web.clearCache(true)

            (controller.viewBinding as PageLeanWebviewBinding).web.loadUrl(viewState.webUrl)

        }

        // The flag is set only for a non-blank URL. If the first state has a blank URL, that blank
        // URL is loaded, and a later state with a real URL still loads.
        if (viewState.webUrl.isNotBlank()) controller.loaded = true

    }

    override val renderViewEffect: Consumer<BankingOnboardingKycContract.ViewEffect> = RxUi.ui { viewEffect ->

        when (viewEffect) {

            is BankingOnboardingKycContract.ViewEffect.ShowAlertDialog -> showDialog()

            is BankingOnboardingKycContract.ViewEffect.ContinueExit -> {

                (controller.viewBinding as PageLeanWebviewBinding).web.clearCookies()

                // Cookies from the web session are cleared before exiting, so a later visit does
                // not reuse them.
                continueExiting()
            }

            is BankingOnboardingKycContract.ViewEffect.ShowError -> {

                // The error is shown and the screen then exits anyway, so an error never leaves
                // the user on the page.
                errorUi(viewEffect.error)

                continueExiting()

            }

            is BankingOnboardingKycContract.ViewEffect.ShowOfflineSnackbar -> {

                // Only a snackbar is shown with strings from the jobs module; the page stays open
                // and nothing exits.
                offlineErrorUi(StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_title) to StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_generic_message))
            }

            is BankingOnboardingKycContract.ViewEffect.PostJsMessage -> {

               (controller.viewBinding as PageLeanWebviewBinding).web.execJs(postAccessTokenMessage(
                    viewEffect.message,
                    viewEffect.accessToken,
                    viewEffect.clientPortalUrl
                ))
            }

        }

    }

    /**
     * Progress container and web view are toggled inversely, so exactly one of them is visible
     * after either call.
     */
    override fun hideLoading() {
        (controller.viewBinding as PageLeanWebviewBinding).progressContainer.visibility = View.GONE
        (controller.viewBinding as PageLeanWebviewBinding).web.visibility = View.VISIBLE
    }

    override fun showLoading(message: CharSequence) {
        (controller.viewBinding as PageLeanWebviewBinding).progressContainer.visibility = View.VISIBLE
        (controller.viewBinding as PageLeanWebviewBinding).web.visibility = View.GONE
        (controller.viewBinding as PageLeanWebviewBinding).progressTitle.text = message
    }

    /**
     * Both answers are tracked as button taps, but only true passes the filter, so cancelling
     * leaves the user on the page.
     */
    fun showDialog() {
        showAlertDialog()
            .trackDialogActions(
                controller.dialogTracker,
                TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.GETGO_MONEY_APPLICATION)
            ) { result -> if (result) TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_ONBOARDING_DIALOG_YES) else TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_ONBOARDING_DIALOG_NO) }
            .filter { it }
            .subscribe {
                continueExiting()
            }

    }

    /**
     * A true emission means the discard button, matching the YES tracking action in showDialog.
     */
    private fun showAlertDialog(): Observable<Boolean> = showConfirmationDialog(
        controller.activity!!,
        StringInfo(R.string.dialog_title_i2g_money_web_view),
        StringInfo(R.string.dialog_body_i2g_money_web_view),
        StringInfo(R.string.dialog_discard_i2g_money_web_view),
        StringInfo(R.string.cancel)
    )


}
