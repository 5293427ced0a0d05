/*
 * Sets the bankTransfersDisabled setting to true, in place on the given MutableDocument.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.MutableDocument

object DisableBankTransferMutation : Function1<MutableDocument, Unit> {
    override fun invoke(document: MutableDocument) {
        document.content.settings.bankTransfersDisabled = true
    }
}
