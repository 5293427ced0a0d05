/*
 * Maps any String to the billing address field's tracking identifier; the text is ignored.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import io.reactivex.functions.Function

object EditDocumentClientPresenterBind25 : Function<String, InputIdentifier.Button> {
    override fun apply(it: String) = InputIdentifier.Button.BILLING_ADDRESS_FIELD
}
