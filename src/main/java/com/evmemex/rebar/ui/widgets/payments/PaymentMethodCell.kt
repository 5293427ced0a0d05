/*
 * Renders a PaymentMethodData into an inflated cell made of an icon, a title and a description.
 * The description joins optional plain text with optional action text, and the action text is
 * coloured with the theme's informationSupportColor attribute. After setting the views, onData
 * registers a one-shot layout listener on the description, because the line count is only known
 * once the text has been laid out. With two or more lines, the title's right margin and the
 * description's bottom margin become default_margin. Otherwise they return to the margins the
 * layout had when the lazy baselines were first read.
 */
package com.evmemex.rebar.ui.widgets.payments

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color

import com.evmemex.bindColorFromAttribute
import com.evmemex.bindDimenPixelSize
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetPaymentsMethodCellBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider
import com.evmemex.setMargins

class PaymentMethodCell @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attributeSet, defStyleAttr),
    ViewLayout<PaymentMethodData> {
    private val binding by viewBindingProvider(WidgetPaymentsMethodCellBinding::inflate)

    private val margin by bindDimenPixelSize(R.dimen.default_margin)

    /**
     * The value is captured on first read, which happens inside the layout listener before any
     * setMargins call, so it holds the layout's own margin for later restoring.
     */
    private val baseTitleRightMargin by lazy { (binding.title.layoutParams as ViewGroup.MarginLayoutParams).rightMargin }
    private val baseDescriptionBottomMargin by lazy { (binding.description.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin }

    override fun onData(data: PaymentMethodData) {
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, data.icon))
        binding.title.setText(data.title)
        // A null maxLines leaves whatever limit the TextView already has unchanged.
        data.maxLines?.let { binding.description.maxLines = it }
        binding.description.setText(buildSpannedString {
            data.description?.let { append(it) }
            // The separator is added only when both parts exist: description "Expires soon" plus
            // action "Update" gives "Expires soon. Update", with only "Update" coloured.
            if (data.description != null && data.action != null) append(". ")
            data.action?.let {
                // The colour is resolved from the theme of the root view's context each time an
                // action is present.
                val infoColor by bindColorFromAttribute(R.attr.informationSupportColor, binding.root.context)
                color(infoColor) {
                    append(it)
                }
            }
        })
        // The margins depend on the rendered line count, which is not available until the text has
        // been measured and laid out.
        binding.description.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing itself first makes the listener fire once per onData call, so repeated
                // onData calls do not stack listeners.
                v.removeOnLayoutChangeListener(this)
                // Both baselines are read before any margin changes, so the first lazy read sees
                // the layout's values rather than margin.
                val titleRight = baseTitleRightMargin
                val descriptionBottom = baseDescriptionBottomMargin
                // Any wrapped description, meaning two or more lines, switches both margins to
                // default_margin; a single line restores the baselines.
                if (binding.description.lineCount >= 2) {
                    binding.title.setMargins(right = margin)
                    binding.description.setMargins(bottom = margin)
                } else {
                    binding.title.setMargins(right = titleRight)
                    binding.description.setMargins(bottom = descriptionBottom)
                }
            }
        })
    }
}
