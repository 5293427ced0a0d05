package com.evmemex.app.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.Payable

/**
 * Data binding form of page_payment_transaction_details, the one PaymentTransactionDetails binds.
 * Written in Kotlin because PagePaymentTransactionDetailsBinding.java holds the view binding form,
 * which stays out of the build.
 */
abstract class PagePaymentTransactionDetailsBinding protected constructor(
    bindingComponent: Any?,
    root: View,
    localFieldCount: Int,
    @JvmField val buttonAction: Button,
    @JvmField val buttonLink: TextView,
    @JvmField val sendReceipt: FrameLayout,
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    @JvmField
    protected var mPaymentReceiptsHighlight: Feature.Name<*>? = null

    @JvmField
    protected var mTransaction: Payable.Payments.Transaction? = null

    open var paymentReceiptsHighlight: Feature.Name<*>?
        get() = mPaymentReceiptsHighlight
        set(value) {
            mPaymentReceiptsHighlight = value
        }

    open var transaction: Payable.Payments.Transaction?
        get() = mTransaction
        set(value) {
            mTransaction = value
        }
}
