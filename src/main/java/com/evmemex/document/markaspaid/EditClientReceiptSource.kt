/*
 * Ignores the Optional it is called with and returns the receipt-toggle stream given to its
 * constructor, the same instance on every call.
 */
package com.evmemex.document.markaspaid

import com.evmemex.rx.Optional
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class EditClientReceiptSource(
        private val receiptSetting: Observable<MarkAsPaidCommand.UpdateReceiptToggle>
) : (Optional<out Any>) -> ObservableSource<out Any> {
    override fun invoke(optional: Optional<out Any>): ObservableSource<out Any> =
            receiptSetting
}
