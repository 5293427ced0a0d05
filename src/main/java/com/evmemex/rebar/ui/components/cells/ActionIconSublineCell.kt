/*
 * Cell view showing a title, a subtitle and an action icon. Construction resolves the background,
 * minimum height and both label text appearances from XML attributes and the default style, with
 * fallbacks in code. Afterwards onData fills both labels from an ActionIconSublineCellData and
 * passes the icon view to its ImageSource. Styling runs only once, in init, so onData changes
 * content but never appearance.
 */
package com.evmemex.rebar.ui.components.cells

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.evmemex.getResIdFromAttribute
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.BasicComponentActionIconSublineCellBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider

/**
 * defStyleRes defaults to Style_Cell_Action_SubLine, so a cell built from code alone still gets
 * that style's values.
 */
class ActionIconSublineCell @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = R.style.Style_Cell_Action_SubLine
) : ConstraintLayout(context, attributeSet, defStyleAttr), ViewLayout<ActionIconSublineCellData> {
    private val binding by viewBindingProvider(BasicComponentActionIconSublineCellBinding::inflate)

    init {
        // Values resolve from XML attributes first, then the defStyleAttr theme attribute, then
        // defStyleRes; the array must be recycled once read.
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.ActionIconSublineCell,
            defStyleAttr,
            defStyleRes
        )

        initializeAttributes(typedArray)

        typedArray.recycle()
    }

    private fun initializeAttributes(typedArray: TypedArray) {
        val background = typedArray.getResourceId(
            R.styleable.ActionIconSublineCell_android_background,
            context.getResIdFromAttribute(R.attr.selectableItemBackground)
        )
        // Without android:minHeight, the cell_min_subline_height dimension is used, converted to
        // whole pixels.
        val minHeight =
            typedArray.getDimensionPixelSize(
                R.styleable.ActionIconSublineCell_android_minHeight,
                resources.getDimensionPixelSize(R.dimen.cell_min_subline_height)
            )
        val titleAppearance = typedArray.getResourceId(
            R.styleable.ActionIconSublineCell_actionTitleAppearance,
            R.style.TextAppearance_Rebar_Body1
        )
        val subAppearance = typedArray.getResourceId(
            R.styleable.ActionIconSublineCell_actionSubtitleAppearance,
            R.style.TextAppearance_Rebar_Body1
        )

        setBackgroundResource(background)
        setMinHeight(minHeight)
        TextViewCompat.setTextAppearance(binding.titleLabel, titleAppearance)
        TextViewCompat.setTextAppearance(binding.subLabel, subAppearance)
    }

    override fun onData(data: ActionIconSublineCellData) {
        binding.apply {
            titleLabel.setText(data.title)
            subLabel.setText(data.subtitle)
            data.icon.setBackground(actionIcon)
        }
    }
}
