/*
 * Fills one report metric row per entry: its label, its total formatted as money in the given
 * currency, a divider and an optional text color. It also adds a click stream that emits a metric
 * deep link. The generic layout base inflates each row, and this class only fills the binding for
 * one entry at a time.
 */
package com.evmemex.reports

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import com.evmemex.app.databinding.IncludeComponentHomeMetricsBinding
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.datastore.model.secondary.IReportsListContent
import com.evmemex.deeplink.DeepLink
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.rx.clicks
import java.util.Currency

class ReportsContentMetricsView(
        context: Context,
        attrs: AttributeSet? = null
) : ReportsGroupLayoutView<IncludeComponentHomeMetricsBinding>(
        context,
        attrs
) {

    @LayoutRes
    override val layoutId = R.layout.include_component_home_metrics

    override fun populateChildDatabinding(
            index: Int,
            entry: IReportsListContent,
            dataBinding: IncludeComponentHomeMetricsBinding,
            currency: Currency
    ) {
        dataBinding.setLabel(entry.label)
        dataBinding.setContent(entry.total.displayTextAsMoney(currency))
        // The divider shows on every row except the last. With contentCount 3, indexes 0 and 1 get
        // a divider and index 2 does not.
        dataBinding.setShouldShowDivider(index < contentCount - 1)
        // an invalid color string leaves the default text color
        try {
            Color.parseColor(entry.foregroundColor)
        } catch (e: IllegalArgumentException) {
            null
        }?.let {
            dataBinding.contentView.setTextColor(it)
        }
        // The URL is read once at bind time, and each later click maps to that value.
        val url = entry.url
        // The hasUrl filter means rows without a URL emit nothing on click. Their stream is still
        // added to actionList.
        actionList.add(dataBinding.root.clicks()
                .filter { entry.hasUrl }
                .map { ReportClicks.MetricClicks(DeepLink(url)) }
        )
    }
}
