/*
 * Fills an info canvas from I2gMoneyCanvasData. The image source sets the image background, plain
 * fields go straight to their views, and textList becomes one styled body text. Each onData call
 * rebuilds the body from scratch, so nothing carries over between calls.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.widget.FrameLayout

import com.evmemex.appendCompat
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetI2gmoneyCanvasBinding
import com.evmemex.rebar.ui.utils.childViewBindingProvider

class I2gMoneyBankingCanvas @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ViewLayout<I2gMoneyCanvasData> {

    private val binding by childViewBindingProvider(WidgetI2gmoneyCanvasBinding::inflate)

    override fun onData(data: I2gMoneyCanvasData) {
        data.image.setBackground(binding.image)

        binding.title.setText(data.title)
        binding.subtitle.setText(data.subtitle)
        binding.bodyText.setText(
            SpannableStringBuilder().apply {
                // Each pair becomes a heading line in the Body1 Medium appearance with its text
                // below in the canvas body appearance. A new span object is made for every piece.
                data.textList.forEachIndexed { index, pair ->
                    appendCompat(
                        pair.first,
                        TextAppearanceSpan(context, R.style.TextAppearance_Rebar_Body1_Medium),
                        0
                    )
                    append("\n")
                    appendCompat(
                        pair.second,
                        TextAppearanceSpan(context, R.style.TextAppearance_I2gMoneyCanvas_BodyText),
                        0
                    )

                    // A blank line goes only between pairs: three pairs give
                    // "A\nB\n\nC\nD\n\nE\nF" with nothing after the last, and an empty list leaves
                    // the body empty.
                    if (index != data.textList.size - 1) {
                        append("\n\n")
                    }
                }
            }
        )
        binding.learnMoreBtn.setText(data.linkText)
        // The primary button takes its title through its own onData rather than setText.
        binding.buttonPrimary.onData(data.buttonPrimaryTitle)
        binding.ctaInfo.setText(data.footerText)
    }
}
