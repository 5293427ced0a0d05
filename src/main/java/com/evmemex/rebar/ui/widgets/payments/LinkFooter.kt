/*
 * Footer view that takes LinkFooterData through onData and shows an optional title and description
 * above a link. Taps on the link are reported through linkClicks. onData and linkClicks share only
 * the inflated binding.
 */
package com.evmemex.rebar.ui.widgets.payments

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetLinkFooterBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

class LinkFooter @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ViewLayout<LinkFooterData> {

    private val binding by viewBindingProvider(WidgetLinkFooterBinding::inflate)

    fun linkClicks(): Observable<Unit> = binding.link.clicks()

    override fun onData(data: LinkFooterData) {
        binding.title.text = data.title
        // Null, empty or whitespace-only text hides the view instead of leaving a blank gap.
        binding.title.isVisible = !data.title.isNullOrBlank()
        binding.description.text = data.description
        binding.description.isVisible = !data.description.isNullOrBlank()
        binding.link.text = data.link
    }


}
