/*
 * Card view that shows TooltipContentData, themed by a card overlay wrapped around the caller's
 * context. onData fills the title and description, and shows the helper and cta views only when
 * they are present. setContentSize resizes the inner container.
 */
package com.evmemex.rebar.ui.components.message

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.TooltipBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider

class TooltipContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialCardViewStyle
) : MaterialCardView(
    ContextThemeWrapper(context, R.style.ThemeOverlay_Card),
    attrs, defStyleAttr
), ViewLayout<TooltipContentData> {

    private val binding by viewBindingProvider { inflater, parent ->
        TooltipBinding.inflate(inflater, parent)
    }

    override fun onData(data: TooltipContentData) {
        binding.title.text = data.title
        binding.description.text = data.description

        binding.helper.apply {
            // A null helper makes the view GONE and also clears its text, so a reused tooltip
            // shows no stale helper.
            isVisible = data.helper != null
            text = data.helper
        }

        binding.cta.apply {
            isVisible = data.cta != null
            text = data.cta
        }
    }

    /**
     * Builds fresh FrameLayout params instead of editing the current ones. The defaults give full
     * width and a height that wraps the content.
     */
    fun setContentSize(width: Int = ViewGroup.LayoutParams.MATCH_PARENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) {
        binding.container.layoutParams = FrameLayout.LayoutParams(width, height)
    }
}
