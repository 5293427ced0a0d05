/*
 * Labels the industry picker from the captured view state and ignores its argument, showing the
 * chosen industry's value or else the picker prompt.
 */
package com.evmemex.surveys

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Optional

class IndustryLabelMapping (
        private val viewState: PostPurchaseSurvey.ViewState
) : (Optional<String>) -> CharSequence {

    override fun invoke(it: Optional<String>): CharSequence {
        return viewState.industry?.value
                ?: StringInfo(R.string.post_purchase_industry_picker)
    }
}
