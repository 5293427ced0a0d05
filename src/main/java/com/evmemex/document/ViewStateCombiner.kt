/*
 * Builds one list view state from four inputs by copying the incoming DocumentList.ViewState and
 * replacing its adapter-empty, date-range filtering and offline fields; every other field is kept.
 */
package com.evmemex.document

import com.evmemex.rx.Optional
import io.reactivex.functions.Function4

private class ViewStateCombiner :
    Function4<DocumentList.ViewState, Boolean, Optional<Boolean>, Boolean, DocumentList.ViewState> {

    override fun apply(
        viewState: DocumentList.ViewState,
        adapterIsEmpty: Boolean,
        canFilterDateRanges: Optional<Boolean>,
        isOffline: Boolean
    ) = viewState.copy(
        isAdapterEmpty = adapterIsEmpty,
        canFilterDateRanges = canFilterDateRanges.value,
        isOffline = isOffline,
    )
}
