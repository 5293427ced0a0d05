/*
 * Fills an empty-state layout from I2gMoneyEmptyStateData and exposes taps on its two buttons as
 * Observables. onData sets each optional text and hides its view when that text is null or blank,
 * so any mix of title, description, buttons and info line can be shown. The description is made
 * tappable so link spans in it respond.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetI2gmoneyEmptyStateBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider
import io.reactivex.Observable

class I2gMoneyEmptyState(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), ViewLayout<I2gMoneyEmptyStateData> {

  private val binding by viewBindingProvider(WidgetI2gmoneyEmptyStateBinding::inflate)

  constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

  fun primaryButtonClicks(): Observable<Unit> {
    return binding.primaryBtn.clicks()
  }

  fun secondaryButtonClicks(): Observable<Unit> {
    return binding.secondaryBtn.clicks()
  }

  override fun onData(data: I2gMoneyEmptyStateData) {
    data.image.setBackground(binding.titleImage)

    binding.titleText.text = data.title
    binding.titleText.visibility = if (data.title.isNullOrBlank()) View.GONE else View.VISIBLE

    // Without LinkMovementMethod, clickable spans in the description would draw but not respond to
    // taps.
    binding.description.movementMethod = LinkMovementMethod.getInstance()
    // SPANNABLE keeps the stored text as a Spannable so spans passed in the description survive.
    binding.description.setText(data.description, TextView.BufferType.SPANNABLE)
    binding.description.visibility = if (data.description.isNullOrBlank()) View.GONE else View.VISIBLE

    // The title is passed even when null; the next statement hides the button in that case.
    binding.primaryBtn.onData(data.primaryBtnTitle)
    binding.primaryBtn.visibility =
      if (data.primaryBtnTitle.isNullOrBlank()) View.GONE else View.VISIBLE

    binding.secondaryBtn.onData(data.secondaryBtnTitle)
    binding.secondaryBtn.visibility =
      if (data.secondaryBtnTitle.isNullOrBlank()) View.GONE else View.VISIBLE

    // A blank value such as "  " is still assigned as text, but the view is hidden.
    binding.ctaInfo.visibility = if (data.ctaInfo.isNullOrBlank()) View.GONE else View.VISIBLE
    binding.ctaInfo.text = data.ctaInfo
  }
}
