/*
 * Footer cell for insight details. onData writes the title and wraps the label in a ButtonData for
 * the nested CTA cell. buttonClicks exposes that cell's taps so that callers can react without
 * touching the binding.
 */
package com.evmemex.rebar.ui.widgets.insights.cells

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.components.buttons.ButtonData
import com.evmemex.rebar.ui.utils.viewBindingProvider
import com.evmemex.rebar.ui.databinding.WidgetInsightFooterCellBinding
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable

class InsightDetailFooterCell @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), ViewLayout<InsightDetailFooterData> {

  private val binding by viewBindingProvider(WidgetInsightFooterCellBinding::inflate)

  override fun onData(data: InsightDetailFooterData) {
    binding.titleText.setText(data.title)
    binding.ctaCell.onData(ButtonData(data.buttonLabel))
  }

  /**
   * The label on the button comes from the latest onData call, and taps are observed directly on
   * ctaCell.
   */
  fun buttonClicks(): Observable<Unit> = binding.ctaCell.clicks()
}
