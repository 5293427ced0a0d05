/*
 * Wraps the adapter's updateData as a two-argument function object bound to one adapter, so it can
 * be passed wherever a (ViewDelegate, AdapterItem2) -> Unit is expected.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateDataReference(i2gMoneyDetailsAdapter: I2gMoneyDetailsAdapter) :
        FunctionReferenceImpl(2, i2gMoneyDetailsAdapter,
                I2gMoneyDetailsAdapter::class.java, "updateData",
                "updateData(Lcom/evmemex/widget/ViewDelegate;Lcom/evmemex/widget/AdapterItem2;)V", 0),
        ((ViewDelegate), AdapterItem2<I2gMoneyDetailsItem>) -> Unit {
    /**
     * Calls updateData on the stored receiver; the cast holds because the constructor always
     * receives an I2gMoneyDetailsAdapter.
     */
    override fun invoke(viewDelegate: ViewDelegate, item: AdapterItem2<I2gMoneyDetailsItem>) {
        (receiver as I2gMoneyDetailsAdapter).updateData(viewDelegate, item)
    }
}
