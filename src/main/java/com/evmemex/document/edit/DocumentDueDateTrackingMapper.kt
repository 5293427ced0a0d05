/*
 * Maps any document to the same due date expand tap action, because the document itself is never
 * read.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object DocumentDueDateTrackingMapper : (Document) -> TrackingAction {

    override fun invoke(input: Document): TrackingAction {
        return TrackingAction.ButtonTapped(InputIdentifier.Button.DUE_DATE_EXPAND)
    }
}
