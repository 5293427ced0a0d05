/*
 * Contract for a view model that switches an auto-pagination loading indicator on or off.
 */
package com.evmemex.uipattern

import com.evmemex.Consumer
import com.evmemex.ViewModel

interface AutoPaginationIndicatorViewModel: ViewModel {
    val toggleAutoPaginationLoading: Consumer<Boolean>
}
