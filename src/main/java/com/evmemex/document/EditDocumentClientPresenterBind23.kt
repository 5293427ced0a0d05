/*
 * Maps a Unit event to the billing name field's tracking button identifier, ignoring the event.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import io.reactivex.functions.Function

object EditDocumentClientPresenterBind23 : Function<Unit, InputIdentifier.Button> {
    override fun apply(it: Unit) = InputIdentifier.Button.BILLING_NAME_FIELD
}
