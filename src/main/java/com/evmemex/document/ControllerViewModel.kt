/*
 * Turns the data-bound widgets of the edit-client page into the input streams of
 * EditDocumentClient.ViewModel and writes each ViewState back into them. Confirm-exit,
 * page-result, validation and focus handling are delegated to helper objects built from the
 * controller and its binding, and error handling to one shared instance. Focus streams emit Unit
 * only when a field gains focus. Typed text goes through onNextValidate before subscribers see it.
 * The two dialog methods need the controller to have an activity at the moment they are called.
 */
package com.evmemex.document

import com.evmemex.ConfirmExitViewModel
import com.evmemex.ErrorViewModel
import com.evmemex.FocusManipulatorViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageEditDocumentClientBinding
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.document.EditDocumentClient.Controller
import com.evmemex.document.EditDocumentClient.ViewModel
import com.evmemex.document.EditDocumentClient.ViewState
import com.evmemex.invoice2goplus.R
import com.evmemex.page.AddressField
import com.evmemex.rx.RxUi
import com.evmemex.rx.filterTrue
import com.evmemex.uipattern.DataBoundFocusManipulatorViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.widget.EmailInput
import com.evmemex.widget.MultiTextInputView
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.focusChanges
import com.evmemex.widget.textChangesDatabinding
import com.evmemex.widget.toggleChanged
import io.reactivex.Observable

class ControllerViewModel(private val controller: Controller) : ConfirmExitViewModel by controller.SimpleConfirmExitViewModel(),
        ErrorViewModel by SimpleErrorViewModel.INSTANCE,
        PageResultViewModel<AddressField.Values.Result> by controller.SimplePageResultViewModel(),
        ViewModel,
        ValidationViewModel by SimpleValidationViewModel(controller.dataBinding),
        FocusManipulatorViewModel<PageEditDocumentClientBinding> by DataBoundFocusManipulatorViewModel(controller, controller.dataBinding)  {

    /**
     * The binding's emails view is cast to the generic email-input type so that its button, focus
     * and update streams carry EmailInput items.
     */
    private val emailsView = controller.dataBinding.emails as MultiTextInputView<EmailInput>
    /**
     * share gives the two filtered streams built from this one a single subscription to the email
     * buttons.
     */
    private val emailButtonClicks = emailsView.onButtonClicks().share()

    /**
     * filterTrue drops focus-lost events, and map turns the remaining true values into Unit.
     */
    override val billingNameFocused: Observable<Unit> = controller.dataBinding.billingName.editText.focusChanges().filterTrue().map { }
    override val billingNameChanges: Observable<String> = controller.dataBinding.billingName.editText.textChangesDatabinding().onNextValidate()

    override val mobileFocused: Observable<Unit> = controller.dataBinding.mobile.editText.focusChanges().filterTrue().map { }
    override val mobileChanges: Observable<String> = controller.dataBinding.mobile.editText.textChangesDatabinding().onNextValidate()

    /**
     * Each tap emits the address text as shown at that moment, or an empty string when the text is
     * null.
     */
    override val billingAddressClicks: Observable<String> = controller.dataBinding.billingAddress.fakeSpinner.clicks().map { controller.dataBinding.billingAddress.text?.toString() ?: "" }

    override val phoneFocused: Observable<Unit> = controller.dataBinding.phone.editText.focusChanges().filterTrue().map { }
    override val phoneChanges: Observable<String> = controller.dataBinding.phone.editText.textChangesDatabinding().onNextValidate()

    override val paymentRemindersChanges: Observable<Boolean> = controller.dataBinding.paymentReminders.toggle.toggleChanged()

    // The primary email's button adds another email, the other buttons remove their own email
    override val addMoreEmailClicks: Observable<Unit> = emailButtonClicks.filter { it.isPrimaryEmail }.map { }
    /**
     * Holds the clicked input itself so the subscriber knows which email to remove.
     */
    override val removeEmailClicks: Observable<EmailInput> = emailButtonClicks.filter { !it.isPrimaryEmail }
    override val emailsFocused: Observable<EmailInput> = emailsView.onInputFocused()
    override val emailsChanges = emailsView.onInputUpdated().onNextValidate(true)

    /**
     * The whole state is assigned to the binding first, then the email rows are rebuilt from
     * viewState.emailInputs.
     */
    override val render = RxUi.ui { viewState: ViewState ->
        controller.dataBinding.viewState = viewState
        controller.dataBinding.emails.updateData(controller, viewState.emailInputs)
    }

    override fun requestFocusOnEmail() {
        // The lambda gets a nullable binding, so no email view is targeted when the binding is
        // null.
        requestFocus { it?.emails }
    }

    override fun noEmailErrorDialog(): Observable<Boolean> {
        // The !! throws if the controller has no activity when this is called.
        return controller.activity!!.showConfirmationDialog(
                message = StringInfo(R.string.document_payment_reminders_no_email_dialog_message),
                positiveButton = StringInfo(R.string.document_payment_reminders_no_email_dialog_positive),
                negativeButton = StringInfo(R.string.document_payment_reminders_no_email_dialog_negative)
        )
    }

    override fun updateClientDialog(clientName: CharSequence): Observable<Boolean> {
        // clientName is passed as a format argument to the dialog message.
        return controller.activity!!.showConfirmationDialog(
                title = StringInfo(R.string.document_payment_reminders_update_client_dialog_title),
                message = StringInfo(R.string.document_payment_reminders_update_client_dialog_message, clientName),
                positiveButton = StringInfo(R.string.document_payment_reminders_update_client_dialog_positive),
                negativeButton = StringInfo(R.string.document_payment_reminders_update_client_dialog_negative)
        )
    }
}
