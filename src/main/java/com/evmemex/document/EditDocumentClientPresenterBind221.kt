/*
 * Copies the edited client fields from a view state into a document's billing block and reminder
 * setting, taking the emails from the already joined string instead of the view state's email
 * inputs.
 */
package com.evmemex.document

import com.evmemex.datastore.model.AddressData
import com.evmemex.datastore.model.MutableDocument

internal class EditDocumentClientPresenterBind221(private val viewState: EditDocumentClient.ViewState, private val emails: String) :
        Function1<MutableDocument, Unit> {
    override fun invoke(document: MutableDocument) {
        document.content.billing.name = viewState.billingName
        document.content.billing.email = emails
        document.content.billing.mobile = viewState.mobile
        document.content.billing.phone = viewState.phone
        document.content.billing.address = viewState.billingAddress
        // Editing the address text clears the structured addressData, so only the free-text
        // address remains set.
        if (viewState.billingAddressChanged) {
            document.content.billing.addressData = null
        }
        // The setting is stored inverted: toggled on means remindersDisabled is false.
        document.content.settings.remindersDisabled = !viewState.paymentRemindersToggledOn
    }
}
