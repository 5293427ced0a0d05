/*
 * Abstract base for action-button cells made of a label, an action icon and an optional small
 * label icon. Init reads colors, text, drawables, descriptions and the background from the
 * BasicActionIconCell styleable. It applies them once through adaptUiFromStyles, which also
 * records the styled action icon as defaultIcon. onData later replaces the label text and icons,
 * and restores defaultIcon whenever the data brings no icon source. Taps on the label icon are
 * exposed through labelIconClicks.
 */
package com.evmemex.rebar.ui.components.cells

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.evmemex.getResIdFromAttribute
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.BasicComponentActionIconCellBinding
import com.evmemex.rebar.ui.utils.getDrawableCompat
import com.evmemex.rebar.ui.utils.viewBindingProvider
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

/**
 * Common functionality for various action cells representing an action button (text + icon).
 */
abstract class BasicActionIconCell(
    context: Context,
    attributeSet: AttributeSet?,
    @StyleRes defStyleRes: Int,
    defStyleAttr: Int
) : ConstraintLayout(context, attributeSet, defStyleAttr), ViewLayout<ActionIconCellData> {
    /**
     * Protected so that subclasses can reach the same inflated views.
     */
    protected val binding by viewBindingProvider(BasicComponentActionIconCellBinding::inflate)

    /**
     * Icon the cell shows when data gives no icon source; it is null when neither the style nor
     * the layout supplied one.
     */
    private var defaultIcon: Drawable? = null

    init {
        // Values resolve from XML attributes first, then the defStyleAttr theme attribute, then
        // defStyleRes; the array is recycled once read.
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.BasicActionIconCell,
            defStyleAttr,
            defStyleRes
        )

        initializeAttributes(typedArray)

        typedArray.recycle()
    }

    private fun initializeAttributes(typedArray: TypedArray) {
        // An unset color becomes null. A null field makes ComponentColor skip that
        // view, leaving the layout's own tint.
        val iconTint = typedArray.getColor(R.styleable.BasicActionIconCell_iconTint, -1)

        // hasValue is needed because the -1 default is itself a valid color (opaque white), so
        // getColor alone cannot tell an unset attribute from an explicit white.
        val iconValue = if (!typedArray.hasValue(R.styleable.BasicActionIconCell_iconTint)) null else iconTint
        val textColor = typedArray.getColor(R.styleable.BasicActionIconCell_android_textColor, -1)
        val textColorValue = if (!typedArray.hasValue(R.styleable.BasicActionIconCell_android_textColor)) null else textColor

        val labelAppearance = typedArray.getResourceId(
            R.styleable.BasicActionIconCell_actionLabelAppearance,
            R.style.CellLabelAppearance_Left
        )

        val contentDescription =
            typedArray.getString(R.styleable.BasicActionIconCell_iconContentDescription)
        val context = getContext()
        val drawable =
            typedArray.getDrawableCompat(context, R.styleable.BasicActionIconCell_iconDrawable)

        val value = typedArray.getText(R.styleable.BasicActionIconCell_android_text)

        val background = typedArray.getResourceId(
            R.styleable.BasicActionIconCell_android_background,
            context.getResIdFromAttribute(R.attr.selectableItemBackground)
        )

        val labelIconColor = typedArray.getColor(R.styleable.BasicActionIconCell_labelIconTint, -1)

        val labelIconColorValue = if (!typedArray.hasValue(R.styleable.BasicActionIconCell_labelIconTint)) null else labelIconColor
        val labelIconDrawable =
            typedArray.getDrawableCompat(context, R.styleable.BasicActionIconCell_labelIconDrawable)

        val labelIconContentDescription =
            typedArray.getString(R.styleable.BasicActionIconCell_labelIconContentDescription)

        adaptUiFromStyles(
            labelAppearance,
            ComponentColor(textColorValue, iconValue, labelIconColorValue),
            background,
            drawable,
            value,
            contentDescription,
            labelIconDrawable,
            labelIconContentDescription
        )
    }

    private fun adaptUiFromStyles(
        @StyleRes labelAppearance: Int,
        componentColor: ComponentColor,
        background: Int,
        iconDrawable: Drawable?,
        labelText: CharSequence?,
        accessibilityText: CharSequence?,
        labelIconDrawable: Drawable?,
        labelIconContentDescription:CharSequence?
    ): BasicComponentActionIconCellBinding {
        return binding.apply {
            setBackgroundResource(background)

            actionLabel.setText(labelText)
            // Applying the appearance before the explicit color lets android:textColor override
            // the appearance's color; in the reverse order, the appearance would win.
            TextViewCompat.setTextAppearance(actionLabel, labelAppearance)
            componentColor.setTextColor(actionLabel)

            componentColor.setIconTint(actionIcon)
            actionIcon.contentDescription = accessibilityText

            iconDrawable?.let {
                actionIcon.setImageDrawable(it)
            }
            // Read after the optional styled drawable is set, so it keeps that drawable or,
            // without one, whatever drawable the layout gave the icon.
            defaultIcon = actionIcon.drawable

            componentColor.setLabelIconTint(labelIcon)
            // The label icon is made visible only when the style supplies a drawable; otherwise
            // its visibility stays as the layout sets it.
            labelIconDrawable?.let {icon ->
                labelIcon.setImageDrawable(icon)
                labelIcon.isVisible = true
            }

            labelIcon.contentDescription = labelIconContentDescription

        }
    }

    /**
     * Updates view based on [ActionIconCellData] contents, considering the style the view originated from
     */
    override fun onData(data: ActionIconCellData) {
        binding.apply {
            actionLabel.setText(data.text)
            data.iconSource?.setBackground(actionIcon)
            // With no icon source, the styled icon comes back, replacing any icon set by an
            // earlier onData call.
            if (data.iconSource == null) actionIcon.setImageDrawable(defaultIcon)

            // Example: with no icon source and a null defaultIcon, the drawable is null, so the
            // icon is hidden.
            actionIcon.isVisible = data.iconSource != null || actionIcon.drawable != null
            data.labelIconSource?.let {
                it.setBackground(labelIcon)
                labelIcon.isVisible = true
            } ?: run {
                labelIcon.setImageDrawable(null)
                labelIcon.isVisible = false
            }
        }
    }

    /**
     * Emits only on taps of the label icon view, not on taps of the whole cell.
     */
    fun labelIconClicks(): Observable<Unit> = binding.labelIcon.clicks()

    private data class ComponentColor(
        val textColor: Int? = null,
        val iconTintColor: Int? = null,
        val labelIconTintColor: Int? = null
    ) {
        fun setTextColor(view: TextView) {
            textColor?.let { view.setTextColor(it) }
        }

        fun setIconTint(imageView: ImageView) {
            // setColorFilter(int) tints with SRC_ATOP, replacing the drawable's colors while
            // keeping its alpha shape.
            iconTintColor?.let { imageView.setColorFilter(it) }
        }

        fun setLabelIconTint(imageView: ImageView) {
            labelIconTintColor?.let { imageView.setColorFilter(it) }
        }
    }
}
