/*
 * Renders I2gMoneyDebitCardCellData into an inflated debit card layout and exposes taps on its
 * button as an Observable. onData pushes the image, texts and error flag into the bound views; the
 * subtitle collapses when absent, and the icon appears only for an error.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetDebitCardCellBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

class I2gMoneyDebitCardCell(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), ViewLayout<I2gMoneyDebitCardCellData> {

  private val binding: WidgetDebitCardCellBinding by viewBindingProvider(WidgetDebitCardCellBinding::inflate)

  fun clicks(): Observable<Unit> {
    return binding.button.clicks()
  }

  override fun onData(data: I2gMoneyDebitCardCellData) {
    data.imageSource.setBackground(binding.image)
    binding.apply {
      titleText.text = data.title
      // Only null hides the subtitle, so an empty or blank subtitle still keeps its view visible.
      subtitleText.visibility = if (data.subtitle != null) View.VISIBLE else View.GONE
      subtitleText.text = data.subtitle
      button.text = data.buttonText
    }
    setupErrorIcon(data.isError)
  }

  /**
   * GONE rather than INVISIBLE, so a hidden icon takes no space in the layout.
   */
  private fun setupErrorIcon(isError: Boolean) {
    if (isError) {
      binding.icon.visibility = View.VISIBLE
    } else {
      binding.icon.visibility = View.GONE
    }
  }
}
