/*
 * A settings-list entry that draws a review cell instead of a text row. Taps on the whole row and
 * on the cell's call to action both call onClicks.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding

import com.evmemex.app.databinding.ListItemReviewBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.widgets.reviews.ReviewCell
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable

class ReviewCellHack(
        private val data: ReviewCell.Data,
        val onClicks: (Int) -> Unit
) : Setting {
    /**
     * The row text fields are null because bindUi fills the cell only from data.
     */
    override val title: CharSequence? = null
    override val summary: CharSequence? = null
    override val isDisabled: Boolean = false

    override val layoutId: Int = R.layout.list_item_review

    override val value: CharSequence? = null

    /**
     * mergeWith makes both click sources emit, and each emission passes the root view's id to
     * onClicks.
     */
    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> = (binding as ListItemReviewBinding)
            .root.clicks().mergeWith(binding.cell.ctaCLicks())
            .map { { onClicks(binding.root.id) } }

    override val summaryLines: Int = -1

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        ((item.dataBinding as ListItemReviewBinding).cell.onData(data))
    }
}
