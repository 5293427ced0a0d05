/*
 * Connects a web onboarding page to its controller through a command stream and two render
 * consumers. Commands are merged from exit clicks, confirmed dismissals, messages from the page
 * and camera permission requests that pass the permission check. View states toggle the loading
 * indicator and load the onboarding URL once, tracked by the loaded flag. View effects run
 * permission completions, show error or offline snackbars, clear cookies and exit, show the
 * dismiss dialog, or run JavaScript that posts an access token message into the page.
 */
package com.evmemex.payments.i2gmoney.ccp.onboarding

import android.Manifest

import androidx.fragment.app.FragmentActivity

import com.evmemex.ConfirmExitViewModel2
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel2
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageLeanWebviewBinding
import com.evmemex.payments.FileChooserChromeClient
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.PermissionViewModel
import com.evmemex.uipattern.SimpleErrorViewModel2
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimplePermissionViewModel
import com.evmemex.utils.clearCookies
import com.evmemex.utils.execJs
import com.evmemex.utils.postAccessTokenMessage

import io.reactivex.Observable

/**
 * The delegated interfaces are built at construction from controller.activity with !!, so the
 * activity must already be set, and it must be a FragmentActivity, or construction throws.
 */
class I2GCcpOnboardingViewModel(
    private val controller: I2gCcpOnboardingController,
    private val binding: PageLeanWebviewBinding,
    private val onboardingMessages: I2gCcpOnboardingController.OnboardingMessages,
    private val fileChooserClient: FileChooserChromeClient,
    private val confirmExitViewModel: ConfirmExitViewModel2
) : ViewModel,
    ConfirmExitViewModel2 by confirmExitViewModel,
    ErrorViewModel2 by SimpleErrorViewModel2.INSTANCE,
    LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
    PermissionViewModel by SimplePermissionViewModel(controller.activity!! as FragmentActivity) {

    // Handles the dismiss confirmation dialog shown while onboarding.
    private val dismissDialogViewModel = SimpleI2GCcpOnboardingDismissDialogViewModel(controller.activity!!)

    /**
     * dismissConfirmed's getter reads dismissDialogViewModel, so that field must stay declared
     * above this one; Kotlin initializes properties in declaration order.
     */
    override val commands: Observable<I2gCcpOnboardingContract.Command> =
        Observable.mergeArray(
            pageExitEvents.map {
                I2gCcpOnboardingContract.Command.HandleExitClick
            },
            dismissConfirmed.map {
                I2gCcpOnboardingContract.Command.SyncOnboardingStatus
            },
            onboardingMessages.asObservable().map {
                I2gCcpOnboardingContract.Command.ChangeOnboardingState(it)
            },
            filterPermissionAllowed(fileChooserClient.cameraPermissionRequest(),
                Manifest.permission.CAMERA,
                StringInfo(com.evmemex.invoice2goplus.R.string.permission_error_camera_files)
            ).map {
                // The request's onComplete travels with the command and comes back as the
                // GrantPermission effect's completion.
                I2gCcpOnboardingContract.Command.AllowPermission(it.onComplete)
            }
        )

    /**
     * Set only after a non-blank URL has been loaded; later view states never reload the page.
     */
    private var loaded = false

    override val renderViewState: Consumer<I2gCcpOnboardingContract.ViewState> = RxUi.ui { viewState ->
        viewState.run {
            when (isLoading) {
                true -> showLoading()
                false -> hideLoading()
            }

            // Only loads url once.
            if (!onboardingUrl.isBlank() && !loaded) {
                binding.web.apply {
                    // Passing true clears disk-cached files as well as memory before the first
                    // load.
                    clearCache(true)
                    loadUrl(onboardingUrl)
                }
                loaded = true
            }
        }
    }

    override val renderViewEffect: Consumer<I2gCcpOnboardingContract.ViewEffect> = RxUi.ui { viewEffect ->
        when (viewEffect) {
            is I2gCcpOnboardingContract.ViewEffect.GrantPermission -> {
                // Invokes the onComplete captured in AllowPermission, letting the file chooser go
                // on with camera access.
                viewEffect.completion()
            }
            is I2gCcpOnboardingContract.ViewEffect.ErrorSnackbar -> {
                errorUi(viewEffect.error)
            }
            is I2gCcpOnboardingContract.ViewEffect.OfflineSnackbar -> {
                offlineErrorUi(
                    Pair(
                        StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_title),
                        StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_generic_message)
                    )
                )
            }
            is I2gCcpOnboardingContract.ViewEffect.ContinueExit -> {
                // Cookies are cleared before continueExiting is called.
                binding.web.clearCookies()
                continueExiting()
            }
            is I2gCcpOnboardingContract.ViewEffect.ShowDismissDialog -> {
                showDismissConfirmationDialog()
            }
            is I2gCcpOnboardingContract.ViewEffect.PostJsMessage -> {
                // Builds a script from the message, token and portal URL, then runs it in the
                // loaded page.
                binding.web.execJs(
                    postAccessTokenMessage(
                        message = viewEffect.message,
                        accessToken = viewEffect.accessToken,
                        clientPortalUrl = viewEffect.clientPortalUrl
                    )
                )
            }
        }
    }

    /**
     * Read on each access, so the commands stream subscribes to the dialog's confirmations.
     */
    val dismissConfirmed: Observable<Unit>
        get() = dismissDialogViewModel.dismissConfirmed

    fun showDismissConfirmationDialog() {
        dismissDialogViewModel.showDismissConfirmationDialog()
    }
}
