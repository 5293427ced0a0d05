/*
 * Maps an email input to a tracking identifier: the primary email field for the primary input, the
 * additional-email field for any other.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import com.evmemex.widget.EmailInput
import io.reactivex.functions.Function

object EditDocumentClientPresenterBind27 : Function<EmailInput, InputIdentifier.Button> {
    override fun apply(it: EmailInput)
            = if (it.isPrimaryEmail) InputIdentifier.Button.EMAIL_FIELD else InputIdentifier.Button.ADDITIONAL_EMAIL_FIELD
}
