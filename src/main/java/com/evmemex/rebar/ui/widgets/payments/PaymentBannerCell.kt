/*
 * Banner row that sets a title and link text from PaymentBannerCellData and emits link taps
 * through linkClicks.
 */
package com.evmemex.rebar.ui.widgets.payments

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetPaymentsBannerCellBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

class PaymentBannerCell @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ViewLayout<PaymentBannerCellData> {

    private val binding by viewBindingProvider(WidgetPaymentsBannerCellBinding::inflate)

    /**
     * Subscribe to get one Unit per tap on the link view.
     */
    fun linkClicks(): Observable<Unit> = binding.link.clicks()

    /**
     * Neither view's visibility is changed here, so empty text leaves the view in place but blank.
     */
    override fun onData(data: PaymentBannerCellData) {
        binding.title.text = data.title
        binding.link.text = data.link
    }
}
