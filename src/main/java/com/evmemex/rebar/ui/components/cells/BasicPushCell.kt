/*
 * Abstract base for cells with a single title label. Construction reads the BasicPushCell
 * styleable once and sets the cell background and the title's text appearance. Subclasses reach
 * the title view through the protected binding.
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
import com.evmemex.rebar.ui.databinding.BasicComponentPushCellBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider

/**
 * Base cell with a title label whose appearance and background come from style attributes.
 */
abstract class BasicPushCell(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int,
    @StyleRes defStyleRes: Int
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    protected val binding by viewBindingProvider(BasicComponentPushCellBinding::inflate)

    init {
        // Values come from XML attributes first, then the defStyleAttr theme attribute, then
        // defStyleRes; the array is recycled after use.
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.BasicPushCell,
            defStyleAttr,
            defStyleRes
        )

        initializeAttributes(typedArray)

        typedArray.recycle()
    }

    private fun initializeAttributes(typedArray: TypedArray) {
        val titleAppearance = typedArray.getResourceId(
            R.styleable.BasicPushCell_pushTitleTextAppearance, R.style.TextAppearance_Rebar_Body1
        )

        // Without android:background, the cell falls back to the resource id that
        // getResIdFromAttribute returns for selectableItemBackground.
        val background = typedArray.getResourceId(
            R.styleable.BasicPushCell_android_background,
            context.getResIdFromAttribute(R.attr.selectableItemBackground)
        )

        setBackgroundResource(background)

        TextViewCompat.setTextAppearance(binding.titleLabel, titleAppearance)
    }
}
