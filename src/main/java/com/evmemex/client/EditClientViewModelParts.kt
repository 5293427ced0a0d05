package com.evmemex.client

import android.content.Intent
import android.provider.ContactsContract
import android.view.MenuItem
import android.view.View
import com.evmemex.app.databinding.PageEditClientBinding
import com.evmemex.rebar.ui.components.textfield.TextFieldData
import com.evmemex.widget.EmailInput
import com.evmemex.widget.MultiTextInputView
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Focus gains on the form fields, reduced to a tap.
internal object ClientNameTappedMapper : Function<Boolean, Unit> { override fun apply(focused: Boolean) = Unit }
internal object ClientContactTappedMapper : Function<Boolean, Unit> { override fun apply(focused: Boolean) = Unit }
internal object ClientPhoneTappedMapper : Function<Boolean, Unit> { override fun apply(focused: Boolean) = Unit }
internal object ClientMobileTappedMapper : Function<Boolean, Unit> { override fun apply(focused: Boolean) = Unit }
internal object ClientWebsiteTappedMapper : Function<Boolean, Unit> { override fun apply(focused: Boolean) = Unit }
internal object ClientTaxNumTappedMapper : Function<Boolean, Unit> { override fun apply(focused: Boolean) = Unit }
internal object ClientNotesTappedMapper : Function<Boolean, Unit> { override fun apply(focused: Boolean) = Unit }

// The primary email row carries the add button, every other row a remove button.
internal object AddMoreEmailClicksFilter : Predicate<EmailInput> { override fun test(input: EmailInput) = input.isPrimaryEmail }
internal object AddMoreEmailClicksMapper : Function<EmailInput, Unit> { override fun apply(input: EmailInput) = Unit }
internal object RemoveEmailClicksFilter : Predicate<EmailInput> { override fun test(input: EmailInput) = !input.isPrimaryEmail }

internal object SaveClientMapper : Function<MenuItem, Unit> { override fun apply(item: MenuItem) = Unit }

internal object ClientDuplicationDialogMapper : Function<Boolean, Unit> { override fun apply(confirmed: Boolean) = Unit }

/**
 * The presenter reads the picked contact's uri, the result intent's data.
 */
internal object PageResultMapper : (Int, Int, Intent?) -> Any {
    override fun invoke(requestCode: Int, resultCode: Int, intent: Intent?): Any = intent?.data ?: Unit
}

/**
 * The email rows sit in the emails view; focus goes to its first input.
 */
internal object RequestFocusOnEmailFinder : (PageEditClientBinding?) -> View? {
    override fun invoke(binding: PageEditClientBinding?): View? = binding?.emails
}

/**
 * Opens the contact picker on subscription; request code 1 is the imported contact the presenter
 * reads from the page results.
 */
internal class ImportFromAddressBookAction(private val controller: EditClient.Controller) : Function<Unit, ObservableSource<Unit>> {
    override fun apply(unit: Unit): ObservableSource<Unit> = Observable.fromCallable {
        controller.startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1)
    }
}

/**
 * A tap on the address field hands on the client's stored billing address, empty when none.
 */
internal class ClientBillingAddressMapper(private val controller: EditClient.Controller) : Function<Unit, String> {
    override fun apply(unit: Unit): String = controller.dataBinding.client?.content?.billingAddress.orEmpty()
}

internal class ClientShippingAddressMapper(private val controller: EditClient.Controller) : Function<Unit, String> {
    override fun apply(unit: Unit): String = controller.dataBinding.client?.content?.shippingAddress.orEmpty()
}

/**
 * The toggle says whether shipping uses the billing address; the layout hides the shipping
 * address field while it is on.
 */
internal class ClientShippingToggleAction(private val controller: EditClient.Controller) : io.reactivex.functions.Consumer<Boolean> {
    override fun accept(checked: Boolean) {
        controller.dataBinding.useBillingForShipping = checked
    }
}

/**
 * A tap on "more details" asks for the opposite of what is shown: details open while only the
 * billing info is on screen.
 */
internal class MoreDetailsClicksMapper(private val controller: EditClient.Controller) : Function<Unit, Boolean> {
    override fun apply(unit: Unit): Boolean = controller.dataBinding.onlyShowBillingInfo == true
}

internal class ShowMoreDetailsAction(private val controller: EditClient.Controller) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        controller.dataBinding.onlyShowBillingInfo = !show
    }
}

/**
 * The layout reads the client and its flags from the view state; the text fields (from the live
 * client, which holds what is typed, and after an import the contact's details), the email rows
 * and the reminders toggle are set here.
 */
internal class RenderClientAction(
    viewModel: EditClientViewModel,
    private val controller: EditClient.Controller
) : (EditClient.ViewState) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: EditClient.ViewState) {
        with(controller.dataBinding) {
            viewState = state
            client = state.client
            billingName.onData(TextFieldData(content = state.client.content.billingName))
            contact.onData(TextFieldData(content = state.client.content.contactName))
            phone.onData(TextFieldData(content = state.client.content.phone))
            mobile.onData(TextFieldData(content = state.client.content.mobile))
            website.onData(TextFieldData(content = state.client.content.website))
            taxNumber.onData(TextFieldData(content = state.client.content.taxNumber))
            useBillingForShipping = state.client.content.useBillingForShipping
            isFeatureBlocked = state.blocked
            showShipping = state.showShipping
            paymentReminders.root.visibility = if (state.paymentRemindersAvailable) View.VISIBLE else View.GONE
            paymentReminders.toggle.isChecked = state.paymentRemindersToggledOn
            (emails as MultiTextInputView<EmailInput>).updateData(controller, state.emailInputs)
        }
    }
}
