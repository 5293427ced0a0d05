/*
 * Opens the filter dialog through the view model, starting from the filter currently applied, and
 * returns the stream of filters the view model emits from it.
 */
package com.evmemex.client

import com.evmemex.datastore.model.DocumentFiltering
import io.reactivex.Observable
import io.reactivex.functions.Function

class FilterDialogMapper(val viewModel: ClientProfile.ViewModel) : Function<DocumentFiltering, Observable<DocumentFiltering>> {

    override fun apply(currentFilter: DocumentFiltering): Observable<DocumentFiltering> {
        return viewModel.showFilterDialog(currentFilter)
    }
}
