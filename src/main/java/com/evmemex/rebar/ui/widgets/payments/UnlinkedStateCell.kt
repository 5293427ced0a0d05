/*
 * Shows an unlinked-state error: onData copies the title and action texts into the bound views
 * and, unlike the other payment cells, never changes visibility, so both views keep whatever the
 * layout gives them.
 */
package com.evmemex.rebar.ui.widgets.payments

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetPaymentsUnlinkedStateErrorCellBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider

class UnlinkedStateCell(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr),
    ViewLayout<UnlinkedStateErrorData> {

    private val binding: WidgetPaymentsUnlinkedStateErrorCellBinding by viewBindingProvider(
        WidgetPaymentsUnlinkedStateErrorCellBinding::inflate
    )

    override fun onData(data: UnlinkedStateErrorData) {
        binding.title.text = data.title
        binding.action.text = data.action
    }
}
