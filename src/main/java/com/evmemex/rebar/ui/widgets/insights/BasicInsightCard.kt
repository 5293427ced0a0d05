/*
 * A Material card that inflates the insight card layout and styles its title, extra and value text
 * once, during construction. Each onData call then fills those views. Subclasses choose their look
 * only by passing a style resource.
 */
package com.evmemex.rebar.ui.widgets.insights

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.google.android.material.card.MaterialCardView
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetInsightCardsBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider

abstract class BasicInsightCard(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleRes: Int,
        defAttrRes: Int
) :
        MaterialCardView(context, attributeSet, defAttrRes),
        ViewLayout<InsightCardData> {

    /**
     * Declared before init so the delegate already exists when setupUi reaches the views during
     * construction.
     */
    protected val binding by viewBindingProvider(WidgetInsightCardsBinding::inflate)

    init {
        // defStyleRes is only a fallback, read when neither the XML nor the defAttrRes theme
        // attribute supplies a value. The array is recycled right after reading.
        context
                .obtainStyledAttributes(
                        attributeSet,
                        R.styleable.BasicInsightCard,
                        defAttrRes,
                        defStyleRes
                )
                .apply {
                    initAttributes(this)
                }
                .recycle()
    }

    /**
     * Any appearance left undefined falls back to a fixed default style.
     */
    private fun initAttributes(array: TypedArray) {
        setupUi(
                titleTextAppearance =
                        array.getResourceId(
                                R.styleable.BasicInsightCard_titleTextAppearance,
                                R.style.InsightTitleTextAppearance
                        ),
                extraTextAppearance =
                        array.getResourceId(
                                R.styleable.BasicInsightCard_extraTextAppearance,
                                R.style.InsightTitleTextAppearance_Secondary
                        ),
                valueTextAppearance =
                        array.getResourceId(
                                R.styleable.BasicInsightCard_valueTextAppearance,
                                R.style.InsightValueTextAppearance
                        )
        )
    }

    private fun setupUi(
            @StyleRes titleTextAppearance: Int,
            @StyleRes extraTextAppearance: Int,
            @StyleRes valueTextAppearance: Int
    ) {
        with(binding) {
            TextViewCompat.setTextAppearance(titleText, titleTextAppearance)
            TextViewCompat.setTextAppearance(extraInfo, extraTextAppearance)
            TextViewCompat.setTextAppearance(value, valueTextAppearance)
        }
    }

    /**
     * Rebinds every field on each call. The extra line is shown with its text when non-null and
     * hidden otherwise, so a reused card never shows stale extra text.
     */
    override fun onData(data: InsightCardData) {
        with(binding) {
            titleText.text = data.title
            value.text = data.value
            data.extra?.let {
                extraInfo.isVisible = true
                extraInfo.text = it
            }
            if (data.extra == null) extraInfo.isVisible = false
        }
        // Focusability follows clickability, so keyboard focus navigation skips non-interactive
        // cards.
        isClickable = data.isClickable
        isFocusable = data.isClickable
    }
}
