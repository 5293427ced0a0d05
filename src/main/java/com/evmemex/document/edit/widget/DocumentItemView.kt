/*
 * Renders one document line item whose description can be folded or unfolded. setContent fills the
 * binding fields and then, after layout, checks whether the description is cut off to decide
 * whether the more/less toggle shows; a width change repeats that check. Tapping the toggle flips
 * the expanded flag, changes the line limit and emits the new state through expansionToggled.
 */
package com.evmemex.document.edit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.transition.TransitionManager

import com.evmemex.app.databinding.IncludeListItemGenericWithDividerForDocumentBinding
import com.evmemex.bindColorFromAttribute
import com.evmemex.databinding.inflateBinding
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.formatItemDiscount
import com.evmemex.datastore.model.formattedHeader
import com.evmemex.datastore.model.formattedQuantityAndRate
import com.evmemex.datastore.model.formattedSubTotal
import com.evmemex.datastore.model.hasDiscount
import com.evmemex.network.R

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class DocumentItemView(
    context: Context,
    attrs: AttributeSet?
): FrameLayout(context, attrs) {

    var childBinding: IncludeListItemGenericWithDividerForDocumentBinding
    private val labelColor by bindColorFromAttribute(R.attr.primaryTextColor, context)
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * A PublishSubject delivers only to current subscribers, so toggles made before anyone
     * subscribes to expansionToggled are not replayed.
     */
    private val expansionSubject = PublishSubject.create<Boolean>()

    init {
        childBinding = inflateBinding(
            layoutInflater,
            com.evmemex.invoice2goplus.R.layout.include_list_item_generic_with_divider_for_document,
            this,
            true
        )

        childBinding.descriptionMaxLines = 2

        childBinding.moreLessToggle.setOnClickListener {
            // Starting the transition before the binding changes lets the height change between 2
            // and 50 lines animate.
            TransitionManager.beginDelayedTransition(this)

            childBinding.descriptionExpanded = !childBinding.descriptionExpanded

            if (childBinding.descriptionExpanded) {
                expansionSubject.onNext(true)
                childBinding.descriptionMaxLines = 50
            } else {
                expansionSubject.onNext(false)
                childBinding.descriptionMaxLines = 2
            }
        }
    }

    fun setContent(item: Document.Content.Item, reorderVisible: Boolean) {
        childBinding.header = item.formattedHeader(context)
        childBinding.description = item.description ?: ""
        childBinding.subLine = item.formattedQuantityAndRate
        childBinding.subLineVisible = item.pContent?.settings?.showQuantityAndRate ?: false
        childBinding.label = "- ${item.formatItemDiscount()}"
        childBinding.labelVisible = item.hasDiscount
        childBinding.labelBgTint = labelColor
        childBinding.amount = item.formattedSubTotal
        childBinding.reorderIconVisible = reorderVisible
        // Deferred with post because descriptionText has no layout until it is measured, and
        // evaluateTextEllipsis does nothing while layout is null.
        post { evaluateTextEllipsis() }
    }

    fun expansionToggled(): Observable<Boolean> = expansionSubject.hide()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Only width changes alter line wrapping and so the ellipsis; height changes caused by
        // expanding are ignored.
        if (w != oldw) {
            evaluateTextEllipsis()
        }
    }

    private fun evaluateTextEllipsis() {
        val layout = childBinding.descriptionText.layout

        if (layout != null) {
            val lines = layout.lineCount
            if (lines > 0) {
                // The last visible line carries the ellipsis: a four-line description capped at
                // two lines gives a count above zero, so the toggle appears; once expanded the
                // text fits, so the expanded flag keeps the toggle visible for collapsing.
                val ellipsisCount = layout.getEllipsisCount(lines - 1)
                childBinding.showMoreLessToggle = ellipsisCount > 0 || childBinding.descriptionExpanded
            }
        }
    }

    companion object
}
