/*
 * Shows one review: client and invoice label, posted date, star rating, content and an optional
 * call to action. The init block applies text appearances from XML attributes, with a fallback
 * style for each. onData writes a Data into the views, and getReviewData reads the views back into
 * a Data, so it reflects whatever onData last wrote. Taps on the call to action are exposed as an
 * Observable.
 */
package com.evmemex.rebar.ui.widgets.reviews

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.core.widget.TextViewCompat
import com.evmemex.StringInfo
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetReviewCellBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

class ReviewCell @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(
    ContextThemeWrapper(ctx, R.style.Theme_Rebar),
    attrs,
    defStyleAttr
), ViewLayout<ReviewCell.Data> {

    data class Data(
        val clientName: CharSequence,
        val invoiceLabel: CharSequence,
        val ratingValue: Float,
        val reviewedAtDate: CharSequence,
        val content: CharSequence,
        val cta: CharSequence? = null
    ) : ComponentDataType

    private val binding: WidgetReviewCellBinding by viewBindingProvider(inflater = WidgetReviewCellBinding::inflate)

    init {
        // Attributes are resolved against the caller's ctx, not the Theme_Rebar wrapper given to
        // the superclass. Each text appearance below falls back to its own default style when its
        // attribute is unset.
        val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.ReviewCell, defStyleAttr, defStyleAttr)

        TextViewCompat.setTextAppearance(binding.labelClientInvoice, typedArray.getResourceId(
            R.styleable.ReviewCell_clientInvoiceTextAppearance,
            R.style.ClientInvoiceTextAppearance
        ))

        TextViewCompat.setTextAppearance(binding.labelPostedAt, typedArray.getResourceId(
            R.styleable.ReviewCell_postedAtTextAppearance,
            R.style.PostedAtTextAppearance
        ))

        TextViewCompat.setTextAppearance(binding.labelReviewContent, typedArray.getResourceId(
            R.styleable.ReviewCell_contentTextAppearance,
            R.style.ContentTextAppearance
        ))

        setBackgroundResource(R.drawable.bg_row_flat_no_border)
        setPadding(ctx.resources.getDimensionPixelSize(R.dimen.default_margin))

        // Recycled only after all three getResourceId reads, because the array can't be read after
        // it is recycled.
        typedArray.recycle()
    }

    override fun onData(data: Data) {

        // Example: client "Client A" with invoice "INV 7" shows both names joined by the
        // interpunct string. A blank invoice such as "  " shows only "Client A".
        binding.labelClientInvoice.text = if (data.invoiceLabel.isNotBlank()) {
            "${data.clientName} ${StringInfo(R.string.interpunct)} ${data.invoiceLabel}"
        } else {
            data.clientName
        }

        // Keep the raw parts so getReviewData can rebuild them
        binding.labelClientInvoice.tag = data.clientName to data.invoiceLabel
        binding.labelPostedAt.text = data.reviewedAtDate
        binding.labelReviewContent.text = data.content
        binding.rating.rating = data.ratingValue

        // Visibility uses isNullOrEmpty, so a whitespace-only cta stays visible.
        binding.cta.isVisible = !data.cta.isNullOrEmpty()
        binding.cta.text = data.cta
    }

    /**
     * Before any onData call the tag is null, so both names fall back to empty strings. The cta is
     * not read back, so the result always carries its null default.
     */
    fun getReviewData() = Data(
        (binding.labelClientInvoice.tag as? Pair<*, *>)?.first as CharSequence? ?: "",
        (binding.labelClientInvoice.tag as? Pair<*, *>)?.second as CharSequence? ?: "",
        binding.rating.rating,
        binding.labelPostedAt.text,
        binding.labelReviewContent.text
    )

    fun ctaCLicks(): Observable<Unit> {
        return binding.cta.clicks()
    }
}
