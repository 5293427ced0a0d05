/*
 * Serves as a function from query text to address suggestion cells. invoke blocks on a chain that
 * takes one device location result. When a connection is available, it asks the address suggestion
 * service using that location and the query, and wraps each result's text in a cell. Both a
 * location failure and being offline end the chain with an error.
 */
package com.evmemex.jobs.datasource

import android.content.Context
import com.evmemex.StringInfo
import com.evmemex.di.DI
import com.evmemex.jobs.R
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.AddressSuggestionResponse
import com.evmemex.network.services.NappyService
import com.evmemex.rebar.ui.components.cells.StackedCellData
import com.evmemex.rebar.ui.components.textfield.AdapterDataType
import com.evmemex.rx.RxSchedulers
import com.evmemex.widget.RxFusedLocationProviderClient
import io.reactivex.Single

class PlacesProvider(
  context: Context,
  private val rxNetwork: RxNetwork = DI.instance(),
  private val apiService: NappyService = DI.instance(),
  private val schedulers: RxSchedulers = DI.instance()
) : (CharSequence?) -> List<StackedCellData> {

  private val locationProvider = RxFusedLocationProviderClient(context)

  /**
   * take(1) keeps only the first location result, and a Failure result becomes a generic error.
   * singleOrError then fails if the location stream ends without emitting anything.
   */
  private fun initializeProvider(query: CharSequence? = null): Single<List<String>> {
    return locationProvider.locationResults()
      .take(1)
      .subscribeOn(schedulers.io())
      .switchMapSingle { requestResult ->
        when (requestResult) {
          is RxFusedLocationProviderClient.Result.Success -> {
            fetchSuggestions(requestResult.location, query)
          }
          is RxFusedLocationProviderClient.Result.Failure -> {
            Single.error(Exception())
          }
        }
      }
      .map { response ->
        response.suggestions.results.map { it.text }
      }
      .singleOrError()
      .observeOn(schedulers.ui())
  }

  /**
   * Checks connectivity before calling the service, and when offline fails with a FilterException
   * holding the offline message. A null location passes null for both coordinates.
   */
  private fun fetchSuggestions(latLng: Pair<Double, Double>?, query: CharSequence?): Single<AddressSuggestionResponse> {
    return rxNetwork.currentConnection()
      .flatMap { connected ->
        if (connected) {
          apiService.addressSuggestions(query?.toString(), latLng?.first, latLng?.second)
        } else {
          Single.error<AddressSuggestionResponse>(
            AdapterDataType.FilterException(StringInfo(R.string.job_suggestion_error_offline))
          )
        }
      }
      .subscribeOn(schedulers.io())
  }

  /**
   * Suggestions keep the service's order, one cell per text.
   */
  override fun invoke(query: CharSequence?): List<StackedCellData> {
    return try {
      initializeProvider(query).blockingGet().map {
        StackedCellData(it)
      }
    } catch (e: Exception) {
      // Offline errors reach the caller; any other failure yields no suggestions
      when (val cause = e.cause) {
        is AdapterDataType.FilterException -> throw cause
        else -> emptyList()
      }
    }
  }

  private companion object
}
