/*
 * Labels the sub-industry picker from the captured view state and ignores its argument.
 */
package com.evmemex.surveys

import com.evmemex.StringInfo
import com.evmemex.datastore.model.Industry
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Optional

class SubIndustryLabelMapping (
        private val viewState: PostPurchaseSurvey.ViewState
) : (Optional<Industry>) -> CharSequence {

    override fun invoke(it: Optional<Industry>): CharSequence {
        // With no choices the prompt shows; otherwise the values are joined with ", ", so two
        // choices give "A, B".
        val result = if (viewState.subIndustries.isEmpty()) {
            StringInfo(R.string.post_purchase_subindustry_picker)
        } else {
            viewState.subIndustries.map{ it.value }.joinToString(", ")
        }

        return result
    }
}
