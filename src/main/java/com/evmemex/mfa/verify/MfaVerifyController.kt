/*
 * Shows a one-time-code verification screen and connects its widgets to MfaVerifyPresenter, which
 * is built from the request and tracking object stored in the arguments bundle. The view model
 * merges UI events into one stream of Command values for the presenter: typing, confirm, resend,
 * try another method, the remember-device toggle, banner dismissal, attach, back and the
 * phone-confirmation result. ViewState comes back through renderViewState, which drives the
 * loader, banner, code error, subtitle and button labels. One-off ViewEffect values navigate, open
 * a help dialog, show a toast or open the reset link.
 */
package com.evmemex.mfa.verify

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.evmemex.ConfirmExitViewModel2
import com.evmemex.Consumer
import com.evmemex.I2GEnvironment
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageMfaVerifyBinding
import com.evmemex.buildAccountLinkUrl
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.ControllerEvent
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.controller.filterSuccess
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.getDI
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.helpcenter.ZendeskHelper
import com.evmemex.invoice2goplus.R
import com.evmemex.mfa.editmobile.TrackingObjectTypeOfMfa
import com.evmemex.mfa.enforce.EnforceMfaRoutes
import com.evmemex.network.auth0.response.Auth0KnownErrorDescription
import com.evmemex.page.enableToolbarBack
import com.evmemex.rebar.ui.components.textfield.TextFieldData
import com.evmemex.rebar.ui.components.textfield.continueActions
import com.evmemex.rebar.ui.components.toggle.SingleLineToggleData
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.filterFirst
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.trackDialogActions
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleValidationViewModel2
import com.evmemex.validation.EditTextValidator
import com.evmemex.widget.setValidator
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class MfaVerifyController(bundle: Bundle? = null) : BaseViewBindingController<ViewModel, PageMfaVerifyBinding>(bundle) {
    companion object {
        fun create(request: MfaVerifyRequest, trackingObjectType: TrackingObjectTypeOfMfa = TrackingObjectTypeOfMfa.SETTINGS): MfaVerifyController =
            MfaVerifyController(bundleOf("arg_request" to request, "tracking_object_type" to trackingObjectType))
    }
    /**
     * A non-null cast, so building the controller from a bundle without arg_request fails at
     * construction.
     */
    private val request = args.getSerializable("arg_request") as MfaVerifyRequest

    /**
     * Evaluated on first use, which is the presenter's construction below, after request is set;
     * each variant carries the same request.source.trackingValue.
     */
    private val trackingObject: TrackingObject by lazy {
        when (args.getSerializable("tracking_object_type") as TrackingObjectTypeOfMfa) {
            TrackingObjectTypeOfMfa.SETTINGS -> TrackingObject.Settings(source = request.source.trackingValue)
            TrackingObjectTypeOfMfa.ONBOARDING -> TrackingObject.Onboarding(source = request.source.trackingValue)
            TrackingObjectTypeOfMfa.ENFORCE_MFA -> TrackingObject.EnforceMfa(source = request.source.trackingValue)
        }
    }
    /**
     * Used only to build the mfa-reset URL in renderViewEffect.
     */
    private val env: I2GEnvironment = getDI().instanceFromType(I2GEnvironment::class, null) as I2GEnvironment

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageMfaVerifyBinding =
        PageMfaVerifyBinding.inflate(inflater, container, false)

    /**
     * Left empty, so the toolbar shows only the back arrow.
     */
    override val toolbarTitle: String = ""
    override val presenter: MfaVerifyPresenter =
        MfaVerifyPresenter(
            request = request,
            trackingObject = trackingObject
        )

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        enableToolbarBack(toolbar)
    }

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)
        // For Auth0MfaRequired there is no number yet, so the subtitle starts with an empty value
        // and is replaced in renderViewState once an in-use authenticator name arrives.
        val sentTo = when(request) {
            is MfaVerifyRequest.Auth0AddEditMobileNumber -> request.mobileNumber
            is MfaVerifyRequest.Auth0MfaRequired -> ""
            is MfaVerifyRequest.I2GMoneyMobileNumber -> request.mobileNumber
        }
        updateSubtitle(sentTo)
        // verificationCodeField is a property set during construction, so it is ready although it
        // is declared below.
        viewBinding.code.onData(verificationCodeField)
        // These labels are defaults; for Auth0MfaRequired, renderViewState overwrites resendCode
        // and tryMethod on every state.
        viewBinding.resendCode.onData(StringInfo(R.string.mfa_verify_resend_sms))
        viewBinding.confirm.onData(StringInfo(R.string.mfa_verify_confirm))
        viewBinding.tryMethod.onData(StringInfo(R.string.mfa_verify_send_email))
    }

    /**
     * Template for the code field, with numeric input and a Done IME action; renderViewState
     * renders copies of it to add or clear the incorrect-code error.
     */
    private val verificationCodeField = TextFieldData(
        R.id.mfa_verify_code_field,
        labelText = StringInfo(R.string.mfa_verify_code_label),
        imeAction = EditorInfo.IME_ACTION_DONE,
        inputType = InputType.TYPE_CLASS_NUMBER,
        validator = {
            it.setValidator(EditTextValidator.MFA_VERIFY_CODE)
        }
    )

    /**
     * ConfirmExitViewModel2 and PageResultViewModel are delegated to simple implementations, which
     * provide pageExitEvents, pageResults and continueExiting used below.
     */
    override fun viewModel(): ViewModel = object : ViewModel,
        ConfirmExitViewModel2 by SimpleConfirmExitViewModel2(),
        PageResultViewModel<Any> by SimplePageResultViewModel() {
        // These helpers read viewBinding and activity!! when viewModel() runs, so it must be
        // called while the view exists and the controller is attached.
        private val validator = SimpleValidationViewModel2(this@MfaVerifyController.viewBinding.root)
        private val loader = SimpleLoadingViewModel(this@MfaVerifyController.activity!!)
        private val banner = AutoBannerViewModel(this@MfaVerifyController.viewBinding)
        private val dialogTrackingPresenter = SimpleTrackingPresenter<TrackingObject.Dialog>(ScreenName.ONE_TIME_CODE_VERIFICATION, false)

        // The confirm button and the code field's continue action both become Command.Confirm, but
        // only when validateInputs() passes, so an invalid code never reaches the presenter.
        // TrackScreen is emitted on every ATTACH, not just the first.
        override val commands: Observable<Command> = Observable.mergeArray(
            viewBinding.code.textChanges().map { Command.ChangeVerificationCode(it) },
            Observable.merge(viewBinding.confirm.clicks(), viewBinding.code.continueActions(6))
                .filter { validator.validateInputs() }
                .map { Command.Confirm },
            viewBinding.resendCode.clicks()
                .map { Command.ResendCode },
            viewBinding.tryMethod.clicks()
                .map { Command.TryAnotherMethod },
            viewBinding.rememberDevice.toggleChanged().map { Command.ToggleRememberDevice(it) },
            banner.events()
                .filter { it == AutoBannerViewModel.Event.DISMISSED }
                .map { Command.HideBanner },
            this@MfaVerifyController.lifecycle()
                .filter { it == ControllerEvent.ATTACH }
                .map { Command.TrackScreen },
            pageExitEvents.map { Command.TrackBack },
            // 71234 is the request code of the phone number confirmation page
            pageResults
                .filterSuccess<Any>(71234)
                .map { Command.ProceedAfterPhoneNumberConfirmed }
        )
        // The loader shows the verifying text only when isVerifying is also set; otherwise it
        // shows without text.
        override val renderViewState: Consumer<ViewState> = RxUi.ui {
            if (it.isLoading) {
                if (it.isVerifying) {
                    loader.showLoading(StringInfo(R.string.mfa_verify_loading))
                } else {
                    loader.showLoading()
                }
            } else {
                loader.hideLoading()
            }
            val bannerMessage = it.bannerMessage
            if (bannerMessage != null) {
                // The banner colour attribute depends on bannerIsError, and the banner has a close
                // icon; dismissing it sends HideBanner, which comes back here as a null message.
                banner.showBanner2(
                    bannerMessage,
                    if (it.bannerIsError) com.evmemex.jobs.R.attr.alertSupportColor else com.evmemex.jobs.R.attr.reversedBackgroundColor,
                    com.zopim.android.sdk.R.drawable.ic_close_black_24dp
                )
            } else {
                banner.hideBanner()
            }
            val incorrectCodeText = StringInfo(Auth0KnownErrorDescription.INCORRECT_CODE.stringRes)
            // The field is cleared only when its current error equals the incorrect-code text, so
            // a validator error such as a too-short code is not wiped by an unrelated state.
            when {
                (it.errorIncorrectCode) -> {
                    viewBinding.code.onData(
                        verificationCodeField.copy(errorText = incorrectCodeText)
                    )
                }
                (viewBinding.code.contentData().errorText == incorrectCodeText) -> {
                    viewBinding.code.onData(
                        verificationCodeField.copy(errorText = null)
                    )
                }
            }
            // The in-use authenticator's name replaces the number or the empty subtitle set in
            // onPostCreateView.
            it.authenticators?.inUseAuth?.name?.let {
                updateSubtitle(it)
            }
            viewBinding.rememberDevice.visibility = if (it.showRememberDevice) View.VISIBLE else View.GONE
            // Example: with emailInUse true, the labels are resend email and send SMS; otherwise
            // resend SMS is paired with reset number when mfaSelfServeReset is set, else get help
            // when disableEmailFallback is set, else send email. Try-method is hidden when there
            // is no smsAuth.
            if (it.request is MfaVerifyRequest.Auth0MfaRequired) {
                val showTryMethod = it.authenticators?.smsAuth != null
                val (resendText, tryMethodText) = if (it.authenticators?.emailInUse  == true) {
                    R.string.mfa_verify_resend_email to R.string.mfa_verify_send_sms
                } else {
                    R.string.mfa_verify_resend_sms to when {
                        it.request.mfaSelfServeReset -> R.string.mfa_reset_number_title
                        it.request.disableEmailFallback -> R.string.mfa_verify_get_help
                        else -> R.string.mfa_verify_send_email
                    }
                }
                viewBinding.resendCode.onData(StringInfo(resendText))
                viewBinding.tryMethod.onData(StringInfo(tryMethodText))
                viewBinding.tryMethod.visibility = if (showTryMethod) View.VISIBLE else View.GONE

                // Re-rendered from state on each pass so the toggle follows rememberDeviceToggled
                // rather than its own last tap.
                viewBinding.rememberDevice.onData(
                    SingleLineToggleData(
                        title = StringInfo(R.string.mfa_verify_remember_device),
                        checked = it.rememberDeviceToggled
                    )
                )
            }
        }
        override val renderViewEffect: Consumer<ViewEffect> = RxUi.ui {
            when {
                (it == ViewEffect.NavigateBack) -> {
                    // Completes the exit through the delegated ConfirmExitViewModel2.
                    continueExiting()
                }
                (it == ViewEffect.NavigatePhoneNumberConfirm) -> {
                    // Request code 71234 matches the pageResults filter in commands, so a
                    // successful result from this page becomes ProceedAfterPhoneNumberConfirmed.
                    Bus.Navigation.send(Bus.Navigation.Event.GoTo(
                        controller = EnforceMfaRoutes.getLockMfaController(true),
                        changeHandler = I2GVerticalChangeHandler(),
                        requestCode = 71234
                    ))
                }
                (it == ViewEffect.NavigateMfaSubscriberGetHelp) -> {
                    showGetHelpDialog()
                }
                (it is ViewEffect.DisplayErrorToast) -> {
                    Bus.Notification.send(Bus.Notification.Event.Toast(text = it.errorMessage))
                }
                (it is ViewEffect.NavigateToResetPhoneNumber) -> {
                    // The account URL is built from env.accountsUrl, the /mfa-reset/login path and
                    // the effect's email under the email-address name; BACK is sent before the
                    // deep link runs.
                    env.accountsUrl.buildAccountLinkUrl("/mfa-reset/login", it.email, "email-address")
                        .let { url ->
                            Bus.Navigation.send(Bus.Navigation.Event.BACK)
                            DeepLink(url).executeAction()
                        }
                }
            }
        }

        // Button taps are tracked as CHAT_ONLINE or CANCEL, and the subscription ends at
        // DESTROY_VIEW through takeUntil; the returned Disposable is discarded at the call site.
        // Only a positive answer opens the chat, with an empty map of values.
        private fun showGetHelpDialog(): Disposable {
            return activity!!
                .showConfirmationDialog(
                    title = StringInfo(R.string.mfa_verify_get_help_dialog_title),
                    message = StringInfo(R.string.mfa_verify_get_help_dialog_description),
                    positiveButton = StringInfo(R.string.mfa_verify_get_help_dialog_positive),
                    negativeButton = StringInfo(R.string.mfa_verify_get_help_dialog_negative)
                )
                .trackDialogActions(
                    dialogTrackingPresenter,
                    TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.ENFORCE_MFA_VERIFY_NUMBER_GET_HELP)
                ) { positiveClicked -> TrackingAction.ButtonTapped(if (positiveClicked) InputIdentifier.Button.CHAT_ONLINE else InputIdentifier.Button.CANCEL) }
                .takeUntil(lifecycle().filterFirst { it == ControllerEvent.DESTROY_VIEW })
                .subscribe { isPositive ->
                    if (isPositive) {
                        ZendeskHelper.openAdaChat(
                            this@MfaVerifyController,
                            emptyMap(),
                            "YOUR_ADA_CHAT_ID"
                        )
                    }
                }
        }
    }

    /**
     * Formats the subtitle with sentTo and bolds its first occurrence in the result. Example: in
     * "Code sent to 555" with sentTo "555", the span covers 13 to 16. An empty sentTo gives a
     * zero-length span at 0.
     */
    private fun updateSubtitle(sentTo: String) {
        val info = StringInfo(R.string.mfa_verify_subtitle, sentTo)

        viewBinding.subtitle.text = SpannableStringBuilder(info).apply {
            val startIndex = info.indexOf(sentTo)
            val endIndex = startIndex + sentTo.length
            setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, 0)
        }
    }
}
