/*
 * Shows or hides one indicator view as auto-pagination loading toggles, through a consumer built
 * with RxUi.ui.
 */
package com.evmemex.uipattern

import android.view.View
import com.evmemex.Consumer
import com.evmemex.rx.RxUi

class SimpleAutoPaginationIndicatorViewModel(private val indicatorView: View) : AutoPaginationIndicatorViewModel {
    /**
     * Stays hidden until the first loading signal.
     */
    init {
        indicatorView.visibility = View.GONE // Default
    }

    override val toggleAutoPaginationLoading: Consumer<Boolean> = RxUi.ui { loading ->
        indicatorView.visibility = if (loading) View.VISIBLE else View.GONE
    }


}
