/*
 * Maps a Unit event to the phone field's tracking button identifier.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import io.reactivex.functions.Function

object EditDocumentClientPresenterBind26 : Function<Unit, InputIdentifier.Button> {
    override fun apply(it: Unit) = InputIdentifier.Button.PHONE_FIELD
}
