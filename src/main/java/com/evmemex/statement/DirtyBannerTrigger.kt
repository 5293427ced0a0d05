/*
 * Shows or hides the dirty-documents banner depending on the incoming flag, and keeps a shared
 * BooleanRef that records whether the banner is currently shown.
 */
package com.evmemex.statement

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

internal class DirtyBannerTrigger(private val dirtyBannerShown: Ref.BooleanRef, private val viewModel: StatementView.ViewModel) : Function<Boolean, Observable<Boolean>> {
    override fun apply(hasDirty: Boolean): Observable<Boolean> {
        return if (hasDirty) {
            dirtyBannerShown.element = true
            viewModel
                    .showBanner(StringInfo(R.string.statement_edit_dirty_documents_banner),
                            backgroundColor = 0)
                    .map(DirtyBannerMapper)
        } else {
            viewModel.hideBanner()
            // Observable.just captures the flag at call time, so downstream gets whether a banner
            // had been shown even though doOnNext then clears it.
            Observable
                    .just(dirtyBannerShown.element)
                    .doOnNext { dirtyBannerShown.element = false }
        }
    }

}
