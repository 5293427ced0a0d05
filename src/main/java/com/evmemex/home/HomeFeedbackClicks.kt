package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.IncludeTodayFeedbackBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem
import io.reactivex.Observable

/**
 * Exposes the send-feedback button's clicks for the feedback row; the cast throws unless the
 * binding is IncludeTodayFeedbackBinding, which HomeFeedbackFilter checks.
 */
object HomeFeedbackClicks : (AdapterItem<HomeItem, out ViewDataBinding>) -> Observable<Unit> {
    override fun invoke(adapterItem: AdapterItem<HomeItem, out ViewDataBinding>): Observable<Unit> = (adapterItem.dataBinding as IncludeTodayFeedbackBinding).run {
        sendFeedback.clicks()
    }
}
