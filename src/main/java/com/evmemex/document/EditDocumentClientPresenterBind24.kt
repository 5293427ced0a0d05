/*
 * Maps a Unit event to the mobile phone field's tracking identifier, ignoring the event itself.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import io.reactivex.functions.Function

object EditDocumentClientPresenterBind24 : Function<Unit, InputIdentifier.Button> {
    override fun apply(it: Unit) = InputIdentifier.Button.MOBILE_PHONE_FIELD
}
