/*
 * Ignores the given view state and always yields the delete-email tracking button identifier.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import io.reactivex.functions.Function

object EditDocumentClientPresenterBind29 : Function<EditDocumentClient.ViewState, InputIdentifier.Button> {
    override fun apply(it: EditDocumentClient.ViewState) = InputIdentifier.Button.DELETE_EMAIL
}
