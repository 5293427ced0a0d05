/*
 * Binds the edit-amount page to its contract. Input from the money field, the next button and
 * page-exit events is merged into one command stream. The view model then renders the view state
 * and one-off effects it receives back, both through RxUi.ui. View state shows either the error
 * message or, when there is none, the available-amount helper text and the end icon. Effects
 * either send a navigation event to the confirm page with the controller's request code, or resume
 * the held exit.
 */
package com.evmemex.payments.i2gmoney.banking.manualtransfer

import com.evmemex.ConfirmExitViewModel2
import com.evmemex.Consumer
import com.evmemex.app.databinding.PageManualTransferEditAmountBinding
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferEditAmountContract.Command.TrackDismiss
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferEditAmountContract.Command.TriggerAmountChanged
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferEditAmountContract.Command.TriggerNextClicked
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferEditAmountContract.ViewEffect.NavigateBack
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferEditAmountContract.ViewEffect.NavigateToConfirmTransfer
import com.evmemex.rx.Bus
import com.evmemex.rx.Bus.Navigation.Event.GoTo
import com.evmemex.rx.RxUi
import io.reactivex.Observable

class ManualTransferEditAmountViewModel(
    private val controller: ManualTransferEditAmountController,
    private val binding: PageManualTransferEditAmountBinding,
    private val confirmExitViewModel: ConfirmExitViewModel2
) : View, ConfirmExitViewModel2 by confirmExitViewModel {

    /**
     * Merged rather than concatenated, so each source emits as it fires. Amount edits carry the
     * new value, while exits are reported only as TrackDismiss.
     */
    override val commands: Observable<ManualTransferEditAmountContract.Command> =
            Observable.mergeArray(
                    binding.editMoneyText.valueChanges().map { TriggerAmountChanged(it) },
                    binding.next.clicks().map { TriggerNextClicked },
                    pageExitEvents.map { TrackDismiss }
            )

    override val renderViewState: Consumer<ManualTransferEditAmountContract.ViewState> =
            RxUi.ui {
                // A non-blank error takes priority, and helper text and end-icon visibility are
                // left as they were while it shows.
                if (it.errorMessage.isNotBlank()) {
                    binding.editText.setError(it.errorMessage)
                } else {
                    binding.editText.setHelperText(it.availableAmount)
                    // The end icon shows only while the field has focus and the amount is
                    // non-zero, so an amount of 0 hides it even when focused.
                    binding.editText.setEndIconVisible(
                            binding.editMoneyText.hasFocus() && it.amount != 0L
                    )
                }
                // Runs in both branches, so the currency stays in sync even while an error is
                // shown.
                binding.editMoneyText.updateCurrency(it.currency)
            }

    override val renderViewEffect: Consumer<ManualTransferEditAmountContract.ViewEffect> =
            RxUi.ui {
                when (it) {
                    is NavigateToConfirmTransfer ->
                        Bus.Navigation.send(GoTo(
                                ManualTransferConfirmController.create(it.value),
                                controller.requestCode
                        ))
                    NavigateBack -> {
                        // Resumes the exit that pageExitEvents reported, which was only tracked as
                        // TrackDismiss.
                        continueExiting()
                    }
                }
            }
}
