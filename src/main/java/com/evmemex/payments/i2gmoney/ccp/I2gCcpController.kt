/*
 * Shows the I2g card payments page: it inflates the page binding, wires a view model over it and
 * builds a presenter from the previous screen name and an optional forced state. The create
 * function stores the screen name in the arguments bundle, and construction reads it back from
 * there.
 */
package com.evmemex.payments.i2gmoney.ccp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.evmemex.app.databinding.PageI2gMoneyCcpBinding
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.tracking.ScreenName

class I2gCcpController(
    bundle: Bundle? = null,
    val forceCcpState: Boolean? = null
) : BaseViewBindingController<ViewModel, PageI2gMoneyCcpBinding>(bundle) {
    /**
     * Null when the key is absent or holds something other than a ScreenName.
     */
    private val previousScreenName: ScreenName? = args.getSerializable("previous_screen_name") as? ScreenName
    /**
     * Must stay below previousScreenName, because property initializers run in declaration order.
     */
    override val presenter = I2gCcpPresenter.create(previousScreenName, forceCcpState)

    constructor(bundle: Bundle?) : this(bundle, null)


    override fun viewModel(): ViewModel = I2gMoneyCardPaymentsViewModel(
        this,
        viewBinding,
        SimpleI2gCcpPageResultsViewModel(SimplePageResultViewModel(::Triple))
    )
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageI2gMoneyCcpBinding =
        PageI2gMoneyCcpBinding.inflate(inflater, container, false)

    companion object {
        // Only the screen name goes into the bundle; forceCcpState is passed straight to the
        // constructor.
        fun create(previousScreenName: ScreenName?, forceCcpState: Boolean?): I2gCcpController =
            I2gCcpController(bundleOf("previous_screen_name" to previousScreenName), forceCcpState)
    }
}
