/*
 * Maps a selected view id to the document's billing mobile or phone number, wrapped with
 * toOptional. Any other id wraps null, and so does a missing billing number.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

class SelectedNumberToPhone(private val document: Document) : (Int) -> Optional<String> {
    override fun invoke(selectedNumber: Int): Optional<String> =
        when (selectedNumber) {
            R.id.mobile_number -> document.content.billing.mobile
            R.id.phone_number -> document.content.billing.phone
            else -> null
        }.toOptional()

}
