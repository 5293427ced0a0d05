/*
 * A row view pairing a stacked cell with a clear button, filled by onData and reporting each tap
 * of that button as a Unit event.
 */
package com.evmemex.jobs.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.evmemex.jobs.databinding.WidgetStackedClearCellBinding
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.utils.viewBindingProvider
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

class StackedClearCell @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), ViewLayout<StackedClearData> {

    private val binding by viewBindingProvider(WidgetStackedClearCellBinding::inflate)

    fun clearButtonClicks(): Observable<Unit> = binding.clearButton.clicks()

    /**
     * The icon becomes the clear button's background rather than its image content, and the nested
     * data goes unchanged to the inner stacked cell.
     */
    override fun onData(data: StackedClearData) {
        data.icon.setBackground(binding.clearButton)
        binding.stackedCell.onData(data.stackedCellData)
    }
}
