/*
 * Shows a title and an optional subtitle in a ConstraintLayout whose children come from a view
 * binding. Construction reads styled attributes (text appearances, max lines, background and
 * initial texts). It applies the background and appearances, then passes a first StackedCellData
 * through onData. Callers use the same onData method to update the cell later. The binding is
 * declared before the init block, so Kotlin's initialization order sets up its delegate before
 * initAttributes uses it.
 */
package com.evmemex.rebar.ui.components.cells

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.evmemex.getResIdFromAttribute
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.BasicComponentStackedCellBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider

/**
 * Stacked Cell consisting of title text and optional subtitle text
 */
class DefaultStackedCell @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrInt: Int = 0,
    defStyleRes: Int = R.style.Style_Cell_Push_Stacked
) : ConstraintLayout(context, attributeSet, defAttrInt),
    ViewLayout<StackedCellData> {

    private val binding by viewBindingProvider(BasicComponentStackedCellBinding::inflate)

    init {
        // defStyleRes supplies values that neither the layout nor the theme sets. The TypedArray
        // is recycled right after it is read and must not be used after that.
        context.obtainStyledAttributes(attributeSet, R.styleable.DefaultStackedCell, defAttrInt, defStyleRes).apply {
            initAttributes(this)
            recycle()
        }
    }

    private fun initAttributes(array: TypedArray) {
        // Each text appearance falls back to the theme's Body1 or Body2 appearance when the styled
        // attribute is absent.
        val titleAppearance = array.getResourceId(
            R.styleable.DefaultStackedCell_titleLabelTextAppearance,
            context.getResIdFromAttribute(R.attr.textAppearanceBody1)
        )
        val subtitleAppearance = array.getResourceId(
            R.styleable.DefaultStackedCell_subtitleLabelTextAppearance,
            context.getResIdFromAttribute(R.attr.textAppearanceBody2)
        )
        val titleMaxLines = array.getInt(R.styleable.DefaultStackedCell_titleMaxLines, 2)
        val subtitleMaxLines = array.getInt(R.styleable.DefaultStackedCell_subtitleMaxLines, 2)
        // Without an explicit background, the cell uses the theme's selectable item background for
        // touch feedback.
        val background = array.getResourceId(
            R.styleable.DefaultStackedCell_android_background,
            context.getResIdFromAttribute(R.attr.selectableItemBackground)
        )
        // orEmpty turns a missing attribute into an empty string, so the first subtitle is never
        // null and its view starts visible even when empty.
        val title = array.getString(R.styleable.DefaultStackedCell_titleText).orEmpty()
        val subtitle = array.getString(R.styleable.DefaultStackedCell_subtitleText).orEmpty()

        setBackgroundResource(background)
        setTextAppearances(titleAppearance, subtitleAppearance)
        // enabled is not read from attributes, so the first state always uses the default value of
        // true.
        onData(
            StackedCellData(
                title,
                subtitle,
                titleMaxLines,
                subtitleMaxLines
            )
        )
    }

    private fun setTextAppearances(titleTextAppearance: Int, subtitleTextAppearance: Int) {
        TextViewCompat.setTextAppearance(binding.titleText, titleTextAppearance)
        TextViewCompat.setTextAppearance(binding.subtitleText, subtitleTextAppearance)
    }

    override fun onData(data: StackedCellData) {
        // Visibility depends on null, not on emptiness: a subtitle of "" still shows its view.
        binding.subtitleText.isVisible = data.subtitleText != null
        binding.titleText.maxLines = data.titleTextMaxLines
        binding.subtitleText.maxLines = data.subtitleTextMaxLines
        binding.titleText.text = data.titleText
        binding.titleText.isEnabled = data.enabled
        binding.subtitleText.isEnabled = data.enabled

        // When the subtitle is null, the earlier text stays in the hidden view and is not cleared.
        data.subtitleText?.let {
            binding.subtitleText.text = it
        }
    }

    companion object
}
