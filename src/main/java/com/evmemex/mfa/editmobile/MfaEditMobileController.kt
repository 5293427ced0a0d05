/*
 * Collects a mobile number for multi-factor authentication through a country picker, a phone field
 * that formats digits for the chosen country, and a choice between SMS and a phone call. The
 * launch arguments are read from the bundle and passed to the presenter. The anonymous view model
 * turns widget events into Commands for that presenter. It renders the ViewState it gets back and
 * acts on each ViewEffect. A NavigateToVerify effect opens the verify page with a request code,
 * and a success result coming back from that page is skipped here.
 */
package com.evmemex.mfa.editmobile

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.evmemex.ConfirmExitViewModel2
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageMfaEditMobileBinding
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.ControllerEvent
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.mfa.CountryProviderFactory
import com.evmemex.mfa.Method
import com.evmemex.mfa.TwilioCountry
import com.evmemex.mfa.verify.MfaVerifyController
import com.evmemex.mfa.verify.MfaVerifyRequest
import com.evmemex.mfa.verify.MfaVerifyResult
import com.evmemex.mfa.verify.MfaVerifySource
import com.evmemex.page.enableToolbarClose
import com.evmemex.rebar.ui.components.radiobutton.RadioButtonData
import com.evmemex.rebar.ui.components.textfield.PreDefinedValues
import com.evmemex.rebar.ui.components.textfield.TextFieldData
import com.evmemex.rebar.ui.components.textfield.continueActions
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi.ui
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

/**
 * Page controller whose state and navigation decisions come from MfaEditMobilePresenter. It is
 * built from a bundle whose keys are the ones companion create writes.
 */
class MfaEditMobileController(bundle: Bundle? = null) :
    BaseViewBindingController<ViewModel, PageMfaEditMobileBinding>(bundle) {

    init {
        // Set in the constructor, so the vertical change handler is in place before the first
        // transition to or from this page.
        overrideChangeHandler(I2GVerticalChangeHandler())
    }

    /**
     * Empty by default. With enforceMfaCopy, the render step replaces the toolbar title.
     */
    override val toolbarTitle: String
        get() = ""

    /**
     * Falls back to provider id 1 when the key is absent, which matches the default in create.
     */
    private val countryProviderFactory by lazy {
        CountryProviderFactory(args.getInt("country_provider", 1))
    }
    private val verifySource by lazy {
        // The safe cast means a missing value or one of the wrong type both resolve to
        // PERSONAL_INFO.
        args.getSerializable("verify_source") as? MfaVerifySource ?: MfaVerifySource.PERSONAL_INFO
    }
    private val trackingObject by lazy {
        // Each tracking type maps to a newly built TrackingObject. The object is computed once,
        // when the presenter below is constructed.
        when (trackingObjectType) {
            TrackingObjectTypeOfMfa.SETTINGS -> TrackingObject.Settings()
            TrackingObjectTypeOfMfa.ONBOARDING -> TrackingObject.Onboarding()
            TrackingObjectTypeOfMfa.ENFORCE_MFA -> TrackingObject.EnforceMfa()
        }
    }
    /**
     * A getter rather than a lazy, so the bundle is read on every access. The plain nullable cast
     * throws if the key holds some other type; an absent key yields SETTINGS.
     */
    private val trackingObjectType
        get() = args.getSerializable("tracking_object_type") as TrackingObjectTypeOfMfa?
            ?: TrackingObjectTypeOfMfa.SETTINGS

    private val enforceMfaCopy by lazy {
        args.getBoolean("enforce_mfa_copy", false)
    }

    private val modifyNumberEnabled by lazy {
        args.getBoolean("modify_number_enabled", true)
    }

    /**
     * Initialized during construction, after the lazy properties above are declared, so building
     * it forces those lazies to read the bundle straight away.
     */
    override val presenter = MfaEditMobilePresenter(
        countryProvider = countryProviderFactory.get(),
        trackingObject = trackingObject,
        enforceMfaCopy = enforceMfaCopy,
        modifyNumberEnabled = modifyNumberEnabled
    )

    /**
     * Template for the phone field. The render step copies it and changes only inputText, so the
     * label, IME action and validator stay the same.
     */
    private val mobileFieldData = TextFieldData(
        id = R.id.mfa_mobile_field,
        labelText = StringInfo(R.string.mfa_edit_mobile_mobile_label),
        imeAction = EditorInfo.IME_ACTION_NEXT,
        inputType = InputType.TYPE_CLASS_PHONE,
        validator = { it.setValidator(EditTextValidator.MFA_PHONE_NUMBER) }
    )

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ) = PageMfaEditMobileBinding.inflate(inflater, container, false)

    override fun shouldSkipPageResults(result: PageResult<*>): Boolean {
        val data = result.data
        // Only MfaVerifyResult.Success data is skipped. Failures, other types and null data return
        // false.
        return data is MfaVerifyResult.Success
    }

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)

        // Binds the field and button data once per view creation. Everything else in the view is
        // driven by renderViewState.
        viewBinding.mobile.onData(mobileFieldData)
        viewBinding.next.onData(
            StringInfo(R.string.mfa_edit_mobile_next_label)
        )
    }

    override fun setupToolbar(toolbar: Toolbar?) {
        super.setupToolbar(toolbar)
        enableToolbarClose(toolbar)
    }

    /**
     * A new view model is built for each view. Exit confirmation is delegated to
     * SimpleConfirmExitViewModel2.
     */
    override fun viewModel(): ViewModel = object : ViewModel, ConfirmExitViewModel2 by SimpleConfirmExitViewModel2() {
        val validator = SimpleValidationViewModel2(viewBinding.root)
        // The non-null assertion throws if this runs while the controller has no activity.
        val loader = SimpleLoadingViewModel(activity!!)
        val banner = AutoBannerViewModel(viewBinding)
        val dialogTrackingPresenter =
            SimpleTrackingPresenter<TrackingObject.Dialog>(ScreenName.MFA_ADD_PHONE_NUMBER, shouldTrackScreenBinds = false)
        // Country code that the current formatting watcher was built for. Comparing against it
        // avoids rebuilding the watcher on every render.
        private var formattingCountryCode: String? = null
        private var formattingWatcher: PhoneNumberFormattingTextWatcher? = null
        // Registered on the field only once. It forwards to whichever watcher is current, so a
        // country change swaps the formatter without stacking extra listeners on the field.
        private val formattingDelegate = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                formattingWatcher?.beforeTextChanged(s, start, count, after)
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                formattingWatcher?.onTextChanged(s, start, before, count)
            }
            override fun afterTextChanged(s: Editable) {
                formattingWatcher?.afterTextChanged(s)
            }
        }

        // Next, from either the button or the keyboard's next action, is sent only when
        // validateInputs passes, so invalid input never reaches the presenter. A dismissed banner
        // sends HideError, and each ATTACH lifecycle event sends TrackScreen.
        override val commands = Observable.mergeArray(
            viewBinding.country.valueChanges<TwilioCountry>().map(Command::ChangeSelectedCountry),
            viewBinding.mobile.textChanges().map {
                Command.ChangeMobileNumber(it)
            },
            viewBinding.sms.radioButtonClicks().map { Command.ChangeMethod(Method.SMS) },
            viewBinding.phone.radioButtonClicks().map { Command.ChangeMethod(Method.PHONE_CALL) },
            Observable.merge(
                viewBinding.next.clicks(),
                viewBinding.mobile.continueActions(EditorInfo.IME_ACTION_NEXT)
            )
                .filter { validator.validateInputs() }
                .map { Command.Next },
            banner.events()
                .filter { it == AutoBannerViewModel.Event.DISMISSED }
                .map { Command.HideError },
            lifecycle().filter { it == ControllerEvent.ATTACH}.map { Command.TrackScreen },
            pageExitEvents.map { Command.TrackBack },
            viewBinding.country.clicks().map { Command.TrackSelectCountry },
        )

        override val renderViewState = ui<ViewState> { viewState ->
            viewBinding.country.onData(
                PreDefinedValues(
                    id = R.id.mfa_country_field,
                    labelText = StringInfo(R.string.mfa_edit_mobile_country_label),
                    values = viewState.countries,
                    valueLabelMapping = TwilioCountry::toString,
                    selectedValue = viewState.selectedCountry
                )
            )
            // Formatting changes only when the selected country has an a2 code. A null country
            // leaves the current watcher in place.
            viewState.selectedCountry?.a2?.let { countryCode ->
                if (countryCode != formattingCountryCode) {
                    // A null watcher marks the first country, so the delegate is attached only
                    // then. For example, switching US to GB finds a watcher already present and
                    // only builds a new GB watcher.
                    if (formattingWatcher == null) {
                        viewBinding.mobile.addTextChangedListener(formattingDelegate)
                    }
                    formattingCountryCode = countryCode
                    formattingWatcher = PhoneNumberFormattingTextWatcher(countryCode)
                }
                // normalizeNumber keeps the digits and removes the formatting, so "(555) 123-4567"
                // becomes "5551234567". That value is written back through a copy of the field
                // data.
                if (viewState.reformatNumber) {
                    // changing country will format the number properly but won't actually call the listener since we're doing in inside another one
                    val reformatted = PhoneNumberUtils.normalizeNumber(viewState.mobileNumber)
                    viewBinding.mobile.onData(
                        mobileFieldData.copy(
                            inputText = reformatted
                        )
                    )
                }
            }
            viewBinding.sms.onData(
                RadioButtonData(
                    label = StringInfo(R.string.mfa_edit_mobile_sms_label),
                    checked = viewState.selectedMethod == Method.SMS
                )
            )
            viewBinding.phone.onData(
                RadioButtonData(
                    label = StringInfo(R.string.mfa_edit_mobile_phone_call_label),
                    checked = viewState.selectedMethod == Method.PHONE_CALL
                )
            )

            // Loading visibility follows the state on every render, so a state with isLoading
            // false always hides the loader.
            if (viewState.isLoading) {
                loader.showLoading()
            } else {
                loader.hideLoading()
            }

            // A null message hides the banner. Dismissing a shown banner sends HideError, and the
            // next state with a null message keeps it hidden.
            val errorMessage = viewState.errorMessage
            if (errorMessage != null) {
                banner.showBanner2(
                    message = errorMessage,
                    color = com.evmemex.jobs.R.attr.alertSupportColor,
                    rightIcon = com.zopim.android.sdk.R.drawable.ic_close_black_24dp
                )
            } else {
                banner.hideBanner()
            }

            // Applied only when the flag is true. Nothing resets the title, subtitle or toolbar
            // when it is false, so they keep whatever the layout set.
            if (viewState.enforceMfaCopy) {
                viewBinding.title.setText(StringInfo(R.string.mfa_enforce_edit_mobile_title))
                viewBinding.subtitle.setText(StringInfo(R.string.mfa_enforce_edit_mobile_subtitle))
                toolbar?.setTitle(StringInfo(R.string.manage_subscription_toolbar_title))
            }
        }

        override val renderViewEffect = ui<ViewEffect> { viewEffect ->
            when (viewEffect) {
                is ViewEffect.NavigateToVerify -> {
                    // The request carries the number, mfaToken and oobCode from the effect
                    // together with this page's verifySource. The tracking type is passed on so
                    // the verify page tracks under the same object.
                    val controller = MfaVerifyController.create(
                        request = MfaVerifyRequest.Auth0AddEditMobileNumber(
                            mobileNumber = viewEffect.mobileNumber,
                            mfaToken = viewEffect.mfaToken,
                            oobCode = viewEffect.oobCode,
                            source = verifySource
                        ),
                        trackingObjectType = trackingObjectType
                    )
                    // Sending with a request code routes the verify page's result back to this
                    // controller, where shouldSkipPageResults filters it. The code is a fixed one:
                    // this page's own is none (-1) when a link opened it.
                    Bus.Navigation.send(Bus.Navigation.Event.GoTo(controller, 10240))
                }
                ViewEffect.NavigateBack -> continueExiting()
                // The dialog's taps are tracked as the subsequent-attempt dialog, with
                // verifySource as the OTP source. Each emission calls handleBack, and the
                // subscription ends at the first DESTROY_VIEW event.
                ViewEffect.ShowPhoneNumberConfirmedDialog -> {
                    showConfirmationDialog(
                        activity!!,
                        title = StringInfo(R.string.mfa_enforce_edit_mobile_number_added_dialog_title),
                        message = StringInfo(R.string.mfa_enforce_edit_mobile_number_added_dialog_message),
                        positive = StringInfo(R.string.mfa_enforce_edit_mobile_number_added_dialog_confirm),
                    ).trackDialogActions(
                        trackingPresenter = dialogTrackingPresenter,
                        optionalTrackable = TrackingObject.Dialog(
                            identifier = InputIdentifier.Dialog.Identifier.SUBSEQUENT_ATTEMPT_TO_ADD_NUMBER,
                            extraDataMapping = {
                                put(
                                    InputIdentifier.ExtraData.OTP_SOURCE.trackingValue,
                                    verifySource.trackingValue
                                )
                            }
                        ),
                        trackingElementAction = {
                            TrackingAction.ButtonTapped(
                                identifier = InputIdentifier.Button.MFA_SUBSEQUENT_NUMBER_ADDED_DIALOG_GOT_IT,
                            )
                        }
                    )
                        .takeUntil(lifecycle().filterFirst { it == ControllerEvent.DESTROY_VIEW })
                        .subscribe { handleBack() }
                }
            }
        }
    }

    companion object {
        /**
         * Writes exactly the bundle keys the lazy properties read. Its defaults match their
         * fallbacks, so create() with no arguments and a controller built without a bundle get the
         * same values.
         */
        fun create(
            countryProviderId: Int = 1,
            trackingSource: MfaVerifySource = MfaVerifySource.PERSONAL_INFO,
            trackingObjectType: TrackingObjectTypeOfMfa = TrackingObjectTypeOfMfa.SETTINGS,
            enforceMfaCopy: Boolean = false,
            modifyNumberEnabled: Boolean = true
        ) = MfaEditMobileController(
            bundleOf(
                "country_provider" to countryProviderId,
                "verify_source" to trackingSource,
                "tracking_object_type" to trackingObjectType,
                "enforce_mfa_copy" to enforceMfaCopy,
                "modify_number_enabled" to modifyNumberEnabled
            )
        )
    }
}
