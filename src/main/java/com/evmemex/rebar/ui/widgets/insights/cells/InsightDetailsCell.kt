/*
 * Shows a title and a total for one insight detail and makes the whole row tappable with the
 * theme's selectable background. The init block applies that background once, at construction.
 * onData replaces only the two texts, so binding new data again keeps the click styling.
 */
package com.evmemex.rebar.ui.widgets.insights.cells

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.constraintlayout.widget.ConstraintLayout

import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetInsightDetailsCellBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider

class InsightDetailsCell @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), ViewLayout<InsightDetailCellData> {

  private val binding by viewBindingProvider(WidgetInsightDetailsCellBinding::inflate)

  init {
    setSelectableBackground(context)
  }

  private fun setSelectableBackground(context: Context) {
    val outValue = TypedValue()
    // With resolveRefs set to true, the theme attribute resolves to a drawable resource id, which
    // setBackgroundResource needs.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
    // Clickable and focusable states let the background's pressed and focused looks appear; no
    // click listener is attached here.
    isClickable = true
    isFocusable = true
  }

  override fun onData(data: InsightDetailCellData) {
    binding.titleText.setText(data.title)
    binding.totalText.setText(data.total)
  }
}
