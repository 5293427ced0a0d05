/*
 * Builds the client options bottom sheet for a document and maps the user's pick through
 * ClMenuQuadMapper. Which items are shown depends on which of the client's phone and mobile
 * numbers are non-empty. The chosen call and message numbers travel with the document and client
 * to the mapper.
 */
package com.evmemex.home

import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.StringInfo
import com.evmemex.datastore.model.Document
import com.evmemex.formatPhoneNumber
import com.evmemex.invoice2goplus.R
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class ClientMenuClicks(private val viewModel: BottomSheetMenuViewModel) : (Document) -> ObservableSource<*> {
    override fun invoke(doc: Document): ObservableSource<*> {
        val client = doc.content.billing.client

        // The second value is the client's mobile number. Both values are null when there is no
        // client or no client content.
        val (phoneNumber, addressPhoneNumber) = client?.content?.let { it.phone to it.mobile } ?: null to null
        var (call, message) = phoneNumber to addressPhoneNumber
        // Stays null when the client has no number to call or message
        var numbers: Pair<String, String>? = null

        val menu = viewModel.createMenuInstance(R.menu.today_client_options)

        // Branch order matters: both-empty is tested first, so the last branch only sees exactly
        // one number present.
        when {
            phoneNumber.isNullOrEmpty() && addressPhoneNumber.isNullOrEmpty() -> {
                menu.findItem(R.id.view_client)?.isVisible = true
                menu.findItem(R.id.call_client)?.isVisible = false
                menu.findItem(R.id.call_client_number)?.isVisible = false
                menu.findItem(R.id.message_client)?.isVisible = false
            }

            !phoneNumber.isNullOrEmpty() && !addressPhoneNumber.isNullOrEmpty() -> {
                menu.findItem(R.id.view_client)?.isVisible = true
                menu.findItem(R.id.call_client)?.isVisible = true
                menu.findItem(R.id.call_client_number)?.isVisible = false
                menu.findItem(R.id.message_client)?.isVisible = true
                numbers = call.orEmpty() to message.orEmpty()
            }

            phoneNumber.isNullOrEmpty() || addressPhoneNumber.isNullOrEmpty() -> {
                if (phoneNumber.isNullOrEmpty() && addressPhoneNumber.isNullOrEmpty()) {
                    return Observable.empty<Int>()
                }

                // The one number fills both slots. With phone empty and mobile 555, call becomes
                // 555 and message stays 555. With phone 555 and mobile empty, message becomes 555.
                if (phoneNumber.isNullOrEmpty()) {
                    call = addressPhoneNumber
                } else {
                    message = phoneNumber
                }

                menu.findItem(R.id.view_client)?.isVisible = true
                menu.findItem(R.id.call_client)?.isVisible = false
                menu.findItem(R.id.call_client_number)?.apply {
                    isVisible = true
                    // The call item's title carries that single number, formatted by
                    // formatPhoneNumber.
                    title = StringInfo(R.string.today_card_action_call_client_number, call?.formatPhoneNumber().orEmpty())
                }
                menu.findItem(R.id.message_client)?.isVisible = true
                numbers = call.orEmpty() to message.orEmpty()
            }
        }


        // Each picked item is mapped with the document, client and numbers. Numbers stays null
        // only in the both-empty branch.
        return viewModel.showBottomSheetMenu(menu).map(ClMenuQuadMapper(doc, client, numbers))
    }

}
