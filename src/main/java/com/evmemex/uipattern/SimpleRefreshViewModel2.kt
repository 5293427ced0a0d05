/*
 * Same SwipeRefreshLayout binding as SimpleRefreshViewModel, but callers set the spinner state
 * directly through toggleRefreshUi instead of through consumers.
 */
package com.evmemex.uipattern

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evmemex.RefreshViewModel2
import com.evmemex.bindColorFromAttribute
import com.evmemex.network.R
import com.evmemex.widget.rx.refreshes
import io.reactivex.Observable

class SimpleRefreshViewModel2(private val refreshView: SwipeRefreshLayout) : RefreshViewModel2 {

    init {
        val brandColor by bindColorFromAttribute(R.attr.brandSupportColor, refreshView.context)
        refreshView.setColorSchemeColors(brandColor)
    }

    override val refresh: Observable<Unit> = refreshView.refreshes()

    override fun toggleRefreshUi(refreshing: Boolean) {
        // Runs on the view's UI thread via post, so callers on other threads can toggle it.
        refreshView.post {
            refreshView.isRefreshing = refreshing
        }
    }
}
