/*
 * Document mutation that stores the inverse of the requested flag: true writes
 * bankTransfersDisabled = false, and false writes true.
 */
package com.evmemex.payments

import com.evmemex.datastore.model.MutableDocument
import kotlin.Unit

internal class BankTransfersDisabledMutation(
        private val enabled: Boolean
) : (MutableDocument) -> Unit {

    override fun invoke(document: MutableDocument) {
        document.content.settings.bankTransfersDisabled = enabled.not()
    }

}
