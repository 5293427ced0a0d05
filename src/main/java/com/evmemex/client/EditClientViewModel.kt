/*
 * Turns the edit-client page's bound widgets into Rx streams of user intents (text edits, focus
 * taps, button clicks, toggles and the save menu item) and exposes consumers that render state
 * back onto the page. Confirm-exit, error, validation, page-result, permission and focus handling
 * are delegated to helper view models built from the controller. Single-line text streams are
 * validated and then passed through filterEdits, which compares each value with the field stored
 * on the binding's client. Every property reads controller.dataBinding at construction, so the
 * binding and the controller's activity must exist before this class is created.
 */
package com.evmemex.client

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.FocusManipulatorViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageEditClientBinding
import com.evmemex.datastore.model.Client
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.RxUi
import com.evmemex.rx.filterTrue
import com.evmemex.uipattern.DataBoundFocusManipulatorViewModel
import com.evmemex.uipattern.PermissionViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimplePermissionViewModel
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.widget.EmailInput
import com.evmemex.widget.MultiTextInputView
import com.evmemex.widget.checkedChangesDatabinding
import com.evmemex.widget.textChangesDatabinding
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.focusChanges
import com.evmemex.widget.toggleChanged
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable

/**
 * The validation delegate gets controller.toggleMenuItemVisibility(R.id.menu_save) as its
 * onGlobalValidationChanged, so the save item's visibility follows overall validity. Construction
 * requires controller.activity to be a non-null FragmentActivity: the !! throws on null and the
 * cast throws on any other type.
 */
internal class EditClientViewModel(private val controller: EditClient.Controller) :
    EditClient.ViewModel,
    ConfirmExitViewModel by controller.SimpleConfirmExitViewModel(),
    ErrorViewModel by SimpleErrorViewModel.INSTANCE,
    ValidationViewModel by SimpleValidationViewModel(
        controller.dataBinding,
        onGlobalValidationChanged = controller.toggleMenuItemVisibility(R.id.menu_save)
    ),
    PageResultViewModel<Any> by controller.SimplePageResultViewModel(PageResultMapper),
    PermissionViewModel by SimplePermissionViewModel(controller.activity!! as FragmentActivity),
    FocusManipulatorViewModel<PageEditClientBinding> by DataBoundFocusManipulatorViewModel(
        controller,
        controller.dataBinding
    ) {

    /**
     * Clicks pass only while READ_CONTACTS is allowed, with the contacts permission error string
     * handed to the check. switchMap starts the import for the newest click and drops the inner
     * stream of any import still running.
     */
    override val importFromAddressBook: Observable<Unit> = controller.dataBinding.importContact
        .clicks()
        .filterPermissionAllowed(
            Manifest.permission.READ_CONTACTS,
            StringInfo(com.evmemex.jobs.R.string.permission_error_contacts))
        .switchMap(ImportFromAddressBookAction(controller))

    /**
     * Example: if the stored billingName is "Acme" and rendering writes "Acme" into the field,
     * that emission is dropped, while typing "Acme2" passes. With no client on the binding, each
     * non-null string passes.
     */
    override val clientName: Observable<String> =
        controller.dataBinding.billingName.textChanges().onNextValidate().filterEdits { it.billingName }

    /**
     * filterTrue keeps only focus gains, so losing focus emits nothing; the same pattern is used
     * for every tapped stream below.
     */
    override val clientNameTapped: Observable<Unit> = controller.dataBinding.billingName
        .focusChanges()
        .filterTrue()
        .map(ClientNameTappedMapper)

    /**
     * The runtime cast checks only the raw MultiTextInputView type; the EmailInput element type is
     * not checked.
     */
    private val emailsView = controller.dataBinding.emails as MultiTextInputView<EmailInput>

    // Shared so the add and remove streams split a single click source
    private val emailButtonClicks = emailsView.onButtonClicks().share()

    override val addMoreEmailClicks: Observable<Unit> = emailButtonClicks
        .filter(AddMoreEmailClicksFilter)
        .map(AddMoreEmailClicksMapper)

    /**
     * Emits the EmailInput whose button was clicked, unmapped, so the receiver knows which row to
     * remove.
     */
    override val removeEmailClicks: Observable<EmailInput> =
        emailButtonClicks.filter(RemoveEmailClicksFilter)

    override val emailsFocused: Observable<EmailInput> = emailsView.onInputFocused()

    /**
     * Email rows can be added and removed, and this is the only stream that calls onNextValidate
     * with reloadRules = true.
     */
    override val emailsChanges: Observable<EmailInput> =
        emailsView.onInputUpdated().onNextValidate(reloadRules = true)

    /**
     * Each click on the fake spinner is mapped by a mapper holding the controller to the String
     * this stream emits; the shipping address below works the same way.
     */
    override val clientBillingAddress: Observable<String> = controller.dataBinding
        .billingAddress.fakeSpinner
        .clicks()
        .map(ClientBillingAddressMapper(controller))

    override val clientShippingAddress: Observable<String> = controller.dataBinding
        .shippingAddress.fakeSpinner
        .clicks()
        .map(ClientShippingAddressMapper(controller))

    /**
     * doOnNext runs ClientShippingToggleAction for each change before the value reaches
     * subscribers, and the Boolean passes through unchanged.
     */
    override val clientShippingToggle: Observable<Boolean> = controller.dataBinding
        .shippingToggle.toggle
        .checkedChangesDatabinding()
        .doOnNext(ClientShippingToggleAction(controller))

    override val clientContact: Observable<String> =
        controller.dataBinding.contact.textChanges().onNextValidate().filterEdits { it.contactName }

    override val clientContactTapped: Observable<Unit> = controller.dataBinding.contact
        .focusChanges()
        .filterTrue()
        .map(ClientContactTappedMapper)

    override val clientPhone: Observable<String> =
        controller.dataBinding.phone.textChanges().onNextValidate().filterEdits { it.phone }

    override val clientPhoneTapped: Observable<Unit> = controller.dataBinding.phone
        .focusChanges()
        .filterTrue()
        .map(ClientPhoneTappedMapper)

    override val clientMobile: Observable<String> =
        controller.dataBinding.mobile.textChanges().onNextValidate().filterEdits { it.mobile }

    override val clientMobileTapped: Observable<Unit> = controller.dataBinding.mobile
        .focusChanges()
        .filterTrue()
        .map(ClientMobileTappedMapper)

    override val clientWebsite: Observable<String> =
        controller.dataBinding.website.textChanges().onNextValidate().filterEdits { it.website }

    override val clientWebsiteTapped: Observable<Unit> = controller.dataBinding.website
        .focusChanges()
        .filterTrue()
        .map(ClientWebsiteTappedMapper)

    override val clientTaxNum: Observable<String> =
        controller.dataBinding.taxNumber.textChanges().onNextValidate().filterEdits { it.taxNumber }

    override val clientTaxNumTapped: Observable<Unit> = controller.dataBinding.taxNumber
        .focusChanges()
        .filterTrue()
        .map(ClientTaxNumTappedMapper)

    /**
     * Only the click is emitted, with no value attached.
     */
    override val clientPaymentTerms: Observable<Unit> = controller.dataBinding
        .paymentTerms.fakeSpinner
        .clicks()

    /**
     * Unlike the single-line fields, notes are not passed through filterEdits.
     */
    override val clientNotes: Observable<String> = controller.dataBinding.notes.editText
        .textChangesDatabinding()
        .onNextValidate()

    override val clientNotesTapped: Observable<Unit> = controller.dataBinding.notes.editText
        .focusChanges()
        .filterTrue()
        .map(ClientNotesTappedMapper)

    /**
     * filterValid comes from the validation delegate, so save clicks made while the form is
     * invalid are dropped.
     */
    override val saveClient: Observable<Unit> = controller
        .menuItemClicks(R.id.menu_save)
        .filterValid()
        .map(SaveClientMapper)

    private val contactPermissionChecker: Observable<Boolean> = Observable.defer {
        RxPermissions(controller.activity!! as FragmentActivity).request(Manifest.permission.READ_CONTACTS)
    }

    override val paymentRemindersChanges: Observable<Boolean> =
        controller.dataBinding.paymentReminders.toggle.toggleChanged()

    override val moreDetailsClicks: Observable<Boolean> = controller
        .dataBinding.moreDetails
        .clicks()
        .map(MoreDetailsClicksMapper(controller))

    /**
     * Each call builds a new dialog with both a positive and a negative button and returns its
     * Boolean stream.
     */
    override fun noEmailErrorDialog(): Observable<Boolean> = controller.activity!!.showConfirmationDialog(
        message = StringInfo(R.string.document_payment_reminders_no_email_dialog_message),
        positiveButton = StringInfo(R.string.document_payment_reminders_no_email_dialog_positive),
        negativeButton = StringInfo(R.string.document_payment_reminders_no_email_dialog_negative))

    /**
     * This dialog has only an OK button, and its result is mapped to Unit.
     */
    override fun showClientDuplicationDialog(): Observable<Unit> = controller.activity!!
        .showConfirmationDialog(
            message = StringInfo(R.string.client_alert_duplicate),
            positiveButton = StringInfo(R.string.ok))
        .map(ClientDuplicationDialogMapper)

    /**
     * Builds a fresh focus manipulator over the same binding and requests focus on the view chosen
     * by RequestFocusOnEmailFinder.
     */
    override fun requestFocusOnEmail() = DataBoundFocusManipulatorViewModel(controller, controller.dataBinding).requestFocus(RequestFocusOnEmailFinder)

    /**
     * RenderClientAction receives this view model as well as the controller, and RxUi.ui wraps it
     * as the Consumer that the view state is pushed into.
     */
    override val renderClient: Consumer<EditClient.ViewState> =
        RxUi.ui<EditClient.ViewState>(uiAction = RenderClientAction(this, controller))

    override val showMoreDetails: Consumer<Boolean> =
        RxUi.ui<Boolean>(uiAction = ShowMoreDetailsAction(controller))

    // The text the render fills in from the client is the client's own, no edit to write back (as the bound fields'
    // filterDatabindingEmissions has it).
    private fun Observable<String>.filterEdits(stored: (Client.Content) -> String?) =
        filter { it != controller.dataBinding.client?.content?.let(stored) }

    /**
     * Forwards to filterPermissionAllowed with this stream as the first argument, so call sites
     * can chain it like an operator.
     */
    private fun <T> Observable<T>.filterPermissionAllowed(permission: String, errorText: CharSequence) = filterPermissionAllowed(this, permission, errorText)
}
