/*
 * A constraint layout showing an image, a title and, depending on the EmptyInfo case, a subtitle,
 * a call-to-action button, both or neither. onData fills everything from one
 * InsightEmptyStateData, and taps on the button reach callers through ctaClicks.
 */
package com.evmemex.rebar.ui.widgets.insights

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetInsightEmptyStateBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider
import com.evmemex.utils.exhaustive
import io.reactivex.Observable

class InsightEmptyState
@JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        ConstraintLayout(context, attributeSet, defStyleAttr),
        ViewLayout<InsightEmptyStateData> {

    private val binding by viewBindingProvider(WidgetInsightEmptyStateBinding::inflate)

    // The button is visible only in the Cta and CtaAndSubtitle cases, so taps arrive only then.
    fun ctaClicks(): Observable<Unit> = binding.ctaButton.clicks()

    override fun onData(data: InsightEmptyStateData) {
        with(binding) {
            data.image.setBackground(titleImage)
            titleText.text = data.title

            // Every branch sets both visibilities, so a reused view never keeps a button or
            // subtitle from a previous call.
            when (val emptyInfo = data.emptyInfo) {
                is InsightEmptyStateData.EmptyInfo.Cta -> {
                    subLabel.isVisible = false
                    ctaButton.isVisible = true
                    ctaButton.onData(emptyInfo.ctaTitle)
                }
                is InsightEmptyStateData.EmptyInfo.Subtitle -> {
                    // The hidden button keeps its old title, which is rebound whenever a case
                    // shows the button again.
                    ctaButton.isVisible = false
                    subLabel.isVisible = true
                    subLabel.text = emptyInfo.subtitle
                }
                is InsightEmptyStateData.EmptyInfo.CtaAndSubtitle -> {
                    ctaButton.isVisible = true
                    subLabel.isVisible = true
                    ctaButton.onData(emptyInfo.ctaTitle)
                    subLabel.text = emptyInfo.subtitle
                }
                is InsightEmptyStateData.EmptyInfo.None -> {
                    ctaButton.isVisible = false
                    subLabel.isVisible = false
                }
            }.exhaustive
        }
    }
}
