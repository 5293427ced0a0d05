/*
 * Connects a SwipeRefreshLayout to the refresh pattern. Pull gestures become the refresh stream,
 * and two consumers show or hide the spinner, which is tinted with the theme's brand support color
 * on construction.
 */
package com.evmemex.uipattern

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evmemex.RefreshViewModel
import com.evmemex.bindColorFromAttribute
import com.evmemex.Consumer
import com.evmemex.network.R
import com.evmemex.rx.RxUi
import com.evmemex.widget.rx.refreshes
import io.reactivex.Observable

class SimpleRefreshViewModel(private val refreshView: SwipeRefreshLayout) : RefreshViewModel {

    init {
        val brandColor by bindColorFromAttribute(R.attr.brandSupportColor, refreshView.context)
        refreshView.setColorSchemeColors(brandColor)
    }

    override val refresh: Observable<Unit> = refreshView.refreshes()

    override val showRefreshUi: Consumer<Unit> = RxUi.ui { toggleRefreshUi(true) }

    override val hideRefreshUi: Consumer<Unit> = RxUi.ui { toggleRefreshUi(false) }

    private fun toggleRefreshUi(refreshing: Boolean) {
        // Posting runs the change on the view's UI thread, so it applies wherever the consumer is
        // invoked.
        refreshView.post {
            refreshView.isRefreshing = refreshing
        }
    }
}
