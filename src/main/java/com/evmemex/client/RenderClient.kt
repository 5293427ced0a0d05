/*
 * Pushes a client view state onto the edit-client screen's data binding. It first resets the view
 * model's validation, then fills each text field from the client's content. Next it copies flags
 * such as feature blocking and shipping into binding variables. Last it sets the reminders toggle
 * and the email list.
 */
package com.evmemex.client

import android.view.View
import com.evmemex.rebar.ui.components.textfield.TextFieldData
import com.evmemex.widget.setCheckedValue

class RenderClient(
        private val viewModel: EditClient.Controller.ViewModel,
        private val controller: EditClient.Controller) : Function1<EditClient.ViewState, Unit> {
    override fun invoke(viewState: EditClient.ViewState) {
        // Positional destructuring depends on ViewState's component order, and the third component
        // is skipped.
        val (client,
                importContactVisible,
                _,
                clientLimitBlocked,
                showShipping) = viewState
        viewModel.resetValidation()
        controller.dataBinding.billingName.onData(TextFieldData(content = client.content.billingName))
        controller.dataBinding.contact.onData(TextFieldData(content = client.content.contactName))
        controller.dataBinding.phone.onData(TextFieldData(content = client.content.phone))
        controller.dataBinding.mobile.onData(TextFieldData(content = client.content.mobile))
        controller.dataBinding.website.onData(TextFieldData(content = client.content.website))
        controller.dataBinding.taxNumber.onData(TextFieldData(content = client.content.taxNumber))
        // The whole client is bound as well, beside the per-field TextFieldData pushes above.
        controller.dataBinding.client = client
        controller.dataBinding.isFeatureBlocked = clientLimitBlocked
        controller.dataBinding.useBillingForShipping = client.content.useBillingForShipping
        // GONE rather than INVISIBLE, so the hidden import button takes no layout space.
        controller.dataBinding.importContact.visibility = if (importContactVisible) View.VISIBLE else View.GONE
        controller.dataBinding.showShipping = showShipping
        controller.dataBinding.viewState = viewState
        controller.dataBinding.paymentReminders.toggle.setCheckedValue(viewState.paymentRemindersToggledOn)
        controller.dataBinding.emails.updateData(controller, viewState.emailInputs)
    }
}
