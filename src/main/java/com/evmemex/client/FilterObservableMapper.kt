/*
 * Builds the stream of document filters for a client profile from the filter already stored, and
 * saves each newly processed filter back to preferences.
 */
package com.evmemex.client

import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.DocumentFiltering
import com.evmemex.preference.I2GPreference
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function

internal class FilterObservableMapper(
    private val presenter: ClientProfile.Presenter,
    private val viewModel: ClientProfile.ViewModel,
    private val subs: CompositeDisposable,
) : Function<DocumentFiltering, Observable<DocumentFiltering>> {
    override fun apply(storedFilter: DocumentFiltering): Observable<DocumentFiltering> =
        presenter.processFiltering(viewModel, subs, storedFilter)
            .doOnNext { filtering ->
                presenter.preferenceDao.put(
                    I2GPreference.CLIENT_PROFILE_DOCUMENT_FILTER,
                    filtering,
                )
                    .asyncSubscribe()
            }
            .startWith(storedFilter)
}
