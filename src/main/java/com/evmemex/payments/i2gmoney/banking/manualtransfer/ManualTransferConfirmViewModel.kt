/*
 * Connects the manual transfer confirmation page to its contract. Confirm clicks, MFA success
 * results and page exit events are merged into one stream of Command values, and ViewState and
 * ViewEffect values come back through two RxUi.ui consumers that update the binding or trigger
 * navigation. The flow runs in this order: a confirm click sends TriggerOtp, a
 * NavigateToVerifyPhoneNumber effect opens the MFA verify screen, and each token from
 * mfaSuccessResults is sent back as SaveCustomerToken. Loading, error, page-result and
 * exit-confirmation behavior come from the delegates listed in the class header.
 */
package com.evmemex.payments.i2gmoney.banking.manualtransfer

import com.evmemex.ConfirmExitViewModel2
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel2
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageManualTransferConfirmAmountBinding
import com.evmemex.jobs.R
import com.evmemex.mfa.verify.MfaVerifyController
import com.evmemex.mfa.verify.MfaVerifyRequest
import com.evmemex.mfa.verify.MfaVerifySource
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferConfirmContract.Command
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferConfirmContract.Command.SaveCustomerToken
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferConfirmContract.Command.TriggerBack
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferConfirmContract.Command.TriggerOtp
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferConfirmContract.ViewEffect
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferConfirmContract.ViewEffect.HideLoading
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferConfirmContract.ViewEffect.NavigateBack
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferConfirmContract.ViewEffect.NavigateToVerifyPhoneNumber
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferConfirmContract.ViewEffect.OfflineSnackbar
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferConfirmContract.ViewEffect.ShowError
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferConfirmContract.ViewEffect.ShowLoading
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferConfirmContract.ViewState
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest
import com.evmemex.rebar.ui.widgets.payments.LinkedStateData
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.SimpleErrorViewModel2
import com.evmemex.uipattern.SimpleLoadingViewModel

import io.reactivex.Observable

/**
 * SimpleLoadingViewModel is built from controller.activity!!, so constructing this class throws if
 * the controller has no activity yet.
 */
class ManualTransferConfirmViewModel(
    private val controller: ManualTransferConfirmController,
    private val binding: PageManualTransferConfirmAmountBinding,
    private val pageResultViewModel: ManualTransferPageResultViewModel,
    private val confirmExitViewModel: ConfirmExitViewModel2
) : ConfirmView, LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
    ErrorViewModel2 by SimpleErrorViewModel2.INSTANCE,
    ManualTransferPageResultViewModel by pageResultViewModel,
    ConfirmExitViewModel2 by confirmExitViewModel {

    /**
     * The three sources are merged without ordering, so commands arrive in whatever order the user
     * and the MFA flow produce them. Each customer token becomes one SaveCustomerToken command.
     */
    override val commands: Observable<Command> = Observable.mergeArray(
        binding.confirm.clicks().map { TriggerOtp },
        mfaSuccessResults.switchMap { customerToken -> Observable.just(SaveCustomerToken(customerToken)) },
        pageExitEvents.map { TriggerBack }
    )

    override val renderViewState: Consumer<ViewState> = RxUi.ui { viewState: ViewState ->
        binding.bankDetails.onData(bankDetails(viewState.bankDetailsData))
        binding.amount.setText(viewState.textAsMoney)
        // The due-date text is computed from the view state with the controller's activity. The !!
        // throws if a state arrives after the activity is gone.
        binding.disclaimer.setText(viewState.calculateDueDate(controller.activity!!))
    }

    override val renderViewEffect: Consumer<ViewEffect> = RxUi.ui { viewEffect: ViewEffect ->
        when (viewEffect) {
            ShowLoading -> showLoading()
            HideLoading -> hideLoading()
            is NavigateToVerifyPhoneNumber -> navigateToVerifyPhoneNumber(
                phoneNumber = viewEffect.phoneNumber,
                verificationToken = viewEffect.verificationToken
            )
            is ShowError -> errorUi(viewEffect.error)
            // Every offline effect shows the same fixed pair of a generic title and a generic
            // message.
            OfflineSnackbar -> offlineErrorUi(Pair(
                StringInfo(R.string.offline_state_snackbar_title),
                StringInfo(R.string.offline_state_snackbar_generic_message)

            ))
            // Finishes the exit that began when a page exit event was turned into TriggerBack.
            NavigateBack -> continueExiting()
        }
    }

    /**
     * Maps the bank details field by field into the widget's data, in the order logo, owner name,
     * last four digits of the account.
     */
    private fun bankDetails(i2gMoneyBankDetails: I2gMoneyExternalBankDetails): LinkedStateData {
        return LinkedStateData(
            i2gMoneyBankDetails.logoImageSource,
            i2gMoneyBankDetails.ownerName,
            i2gMoneyBankDetails.accountLastFourNumberText
        )
    }

    /**
     * Opens MFA verification for the given mobile number and verification token. Both the token
     * scope and the source are set to manual transfer, and the request goes through the navigation
     * bus with a fixed request code.
     */
    private fun navigateToVerifyPhoneNumber(phoneNumber: String, verificationToken: String) {
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                controller = MfaVerifyController.create(
                    MfaVerifyRequest.I2GMoneyMobileNumber(
                        mobileNumber = phoneNumber,
                        verificationToken = verificationToken,
                        customerTokenScope = I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope.MANUAL_TRANSFER,
                        source = MfaVerifySource.MANUAL_TRANSFER
                    )
                ),
                requestCode = 10236
            )
        )
    }
}
