/*
 * Returns true when the two view states have equal taxYearFilter values in their sorting, and
 * false when the values differ.
 */
package com.evmemex.document

internal object TaxYearFilterChanged : (DocumentList.ViewState, DocumentList.ViewState) -> Boolean {
    override fun invoke(oldViewState: DocumentList.ViewState, newViewState: DocumentList.ViewState)
            = oldViewState.sorting.taxYearFilter == newViewState.sorting.taxYearFilter
}
