/*
 * An abstract two-label ConstraintLayout row that reads its left and right text, text appearances,
 * line limit, horizontal weights, content descriptions and vertical margin from XML attributes.
 * The constructor obtains the styled attributes, passes them to initAttributes and then recycles
 * them. initAttributes first parses every value, then applies them through the helper methods, and
 * only then pushes the two texts through onData. Subclasses can override initAttributes to read
 * more attributes and can reuse adaptTextAppearances and adaptWeights. Any exception while
 * resolving is logged, and the cell keeps whatever was applied before the failure.
 */
package com.evmemex.rebar.ui.components.cells

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.BasicComponentStaticLabelValueBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider
import kotlin.math.roundToInt
import timber.log.Timber

abstract class BasicStaticLabelValueCell : ConstraintLayout, ViewLayout<StaticLabelValueData> {
    protected val binding by viewBindingProvider(BasicComponentStaticLabelValueBinding::inflate)

    /**
     * defStyleAttr goes both to the superclass and to obtainStyledAttributes, while defStyleRes
     * goes only to obtainStyledAttributes; note that defStyleRes comes first and has no default.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleRes: Int, defStyleAttr: Int = 0) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.BasicStaticLabelValueCell,
            defStyleAttr,
            defStyleRes
        ).also { attributes ->
            initAttributes(attributes)
            // Recycling happens once initAttributes returns, so an override must not keep the
            // TypedArray for later use.
            attributes.recycle()
        }
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own property
     * initializers have run.
     */
    protected open fun initAttributes(typedArray: TypedArray) {
        try {
            val leftLabel = typedArray.getString(R.styleable.BasicStaticLabelValueCell_leftLabel).orEmpty()
            val rightLabel = typedArray.getString(R.styleable.BasicStaticLabelValueCell_rightLabel).orEmpty()
            val leftLabelTextAppearance =
                parseTextAppearance(typedArray, R.styleable.BasicStaticLabelValueCell_leftLabelTextAppearance)
            val rightLabelTextAppearance =
                parseTextAppearance(typedArray, R.styleable.BasicStaticLabelValueCell_rightLabelTextAppearance)
            // A value of 0 or less means no line limit is applied (see adaptTextAppearances).
            val maxLines = typedArray.getInt(R.styleable.BasicStaticLabelValueCell_android_maxLines, 0)
            // Both weights default to 1f, so when neither is set the labels get equal weights.
            val leftLabelHorizontalWeight =
                typedArray.getFloat(R.styleable.BasicStaticLabelValueCell_leftLabelHorizontalWeight, 1f)
            val rightLabelHorizontalWeight =
                typedArray.getFloat(R.styleable.BasicStaticLabelValueCell_rightLabelHorizontalWeight, 1f)
            val leftLabelDescription =
                typedArray.getString(R.styleable.BasicStaticLabelValueCell_leftLabelContentDescription)
            val rightLabelDescription =
                typedArray.getString(R.styleable.BasicStaticLabelValueCell_rightLabelContentDescription)
            // When the attribute is absent, the fallback is the shared default_margin dimension.
            val labelVerticalMargin = typedArray.getDimension(
                R.styleable.BasicStaticLabelValueCell_labelVerticalMargin,
                resources.getDimension(R.dimen.default_margin)
            )

            // Styling is applied before onData, which only sets the text and leaves appearance,
            // weights and margins alone.
            setBasicContentDescription(leftLabelDescription, rightLabelDescription)
            adaptTextAppearances(leftLabelTextAppearance, rightLabelTextAppearance, maxLines)
            adaptWeights(leftLabelHorizontalWeight, rightLabelHorizontalWeight)
            setVerticalMargin(labelVerticalMargin)

            onData(StaticLabelValueData(leftLabel, rightLabel))
        } catch (e: Exception) {
            Timber.e(e, "Unable to resolve attributes: $typedArray")
        }
    }

    private fun setBasicContentDescription(
        leftLabelDescription: CharSequence?,
        rightLabelDescription: CharSequence?
    ) {
        leftLabelDescription?.let { binding.leftLabel.contentDescription = it }
        rightLabelDescription?.let { binding.rightLabel.contentDescription = it }
    }

    /**
     * Only the left label's top and bottom margins change, and its start and end margins are kept;
     * a margin of 7.5px, for example, rounds to 8px.
     */
    private fun setVerticalMargin(margin: Float) {
        binding.leftLabel.updateLayoutParams<LayoutParams> {
            setMargins(marginStart, margin.roundToInt(), marginEnd, margin.roundToInt())
        }
    }

    protected fun adaptTextAppearances(
        leftLabelAppearance: TextAppearance,
        rightLabelAppearance: TextAppearance,
        maxLines: Int
    ) = binding.apply {
        leftLabelAppearance.setTextAppearance(leftLabel)
        rightLabelAppearance.setTextAppearance(rightLabel)

        // With maxLines of 0 or less, the TextViews keep their existing line and ellipsize
        // settings.
        if (maxLines > 0) {
            leftLabel.maxLines = maxLines
            rightLabel.maxLines = maxLines
            leftLabel.ellipsize = TextUtils.TruncateAt.END
            rightLabel.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Clones the constraints of the children currently in this layout, changes only the two
     * weights and writes the whole set back.
     */
    protected fun adaptWeights(leftLabelHorizontalWeight: Float, rightLabelHorizontalWeight: Float) {
        ConstraintSet().apply {
            clone(this@BasicStaticLabelValueCell)
            setHorizontalWeight(R.id.left_label, leftLabelHorizontalWeight)
            setHorizontalWeight(R.id.right_label, rightLabelHorizontalWeight)
            applyTo(this@BasicStaticLabelValueCell)
        }
    }

    override fun onData(data: StaticLabelValueData) {
        binding.rightLabel.text = data.rightLabel
        binding.leftLabel.text = data.leftLabel
    }

    /**
     * A missing attribute yields -1, which TextAppearance treats as "leave the TextView's
     * appearance unchanged".
     */
    private fun parseTextAppearance(typedArray: TypedArray, res: Int): TextAppearance = TextAppearance(
        typedArray.getResourceId(
            res,
            -1
        )
    )

    /**
     * Wraps a style resource id so that the -1 "not set" case is skipped in one place.
     */
    protected data class TextAppearance(private val textAppearanceStyle: Int) {
        fun setTextAppearance(textView: TextView) {
            if (textAppearanceStyle != -1) TextViewCompat.setTextAppearance(textView, textAppearanceStyle)
        }
    }
}
