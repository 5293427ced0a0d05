/*
 * Header cell for an insight. onData sets the start title and the action button text, and it shows
 * the error group only when errorData is present. actionButtonClicks exposes taps on the action
 * button.
 */
package com.evmemex.rebar.ui.widgets.insights.cells

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetInsightHeaderCellBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable

class InsightHeaderCell @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), ViewLayout<InsightHeaderData> {

  private val binding by viewBindingProvider(WidgetInsightHeaderCellBinding::inflate)

  fun actionButtonClicks(): Observable<Unit> = binding.actionButton.clicks()

  override fun onData(data: InsightHeaderData) {
    // Hiding the group at the start of each bind means a reused cell that showed an error hides it
    // again when the new errorData is null.
    binding.errorGroup.visibility = View.GONE

    binding.startTitle.setText(data.titleText)
    binding.actionButton.setText(data.buttonText)

    // When errorData is present, the group is shown and its title and subtitle are filled. The
    // header title and the button stay visible.
    data.errorData?.let { errorData ->
      binding.errorGroup.visibility = View.VISIBLE

      binding.errorTitle.setText(errorData.title)
      binding.errorSubtitle.setText(errorData.subtitle)
    }
  }
}
