/*
 * Shows a reviews summary as one non-clickable row in a settings list. The title, summary and
 * value are empty strings, and asObservable emits nothing. bindUi writes the overall star rating,
 * the five per-category progress values and the review count from the response straight into the
 * review-summary binding's views.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding

import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemReviewSummaryBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.network.response.GetReviewsSummaryResponse
import com.evmemex.widget.AdapterItem

import io.reactivex.Observable

class ReviewSummaryHack(private val data: GetReviewsSummaryResponse) : Setting {
    override val layoutId: Int get() = R.layout.list_item_review_summary
    override val isDisabled: Boolean get() = false
    override val summaryLines: Int get() = 1
    override val title: CharSequence get() = ""
    override val summary: CharSequence get() = ""
    override val value: CharSequence get() = ""

    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> =
            Observable.empty()

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        // The cast throws ClassCastException unless the item was inflated from
        // list_item_review_summary, so layoutId and this binding type must change together.
        val binding = item.dataBinding as ListItemReviewSummaryBinding
        with(data) {
            binding.overallRatings.text = ratings.formattedStarRating

            binding.ratingComms.progress = ratings.normalizedCommunication
            binding.ratingSpeed.progress = ratings.normalizedPunctuality
            binding.ratingProff.progress = ratings.normalizedProfessionalism
            binding.ratingQuality.progress = ratings.normalizedQuality
            binding.ratingValue.progress = ratings.normalizedValue
            binding.numOfReviews.text = StringInfo(R.string.structured_reviews_num_of_reviews, statistics.numbers)
        }
    }
}
