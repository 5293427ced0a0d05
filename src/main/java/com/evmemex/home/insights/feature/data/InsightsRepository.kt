/*
 * Supplies home-screen insights by combining connectivity, locally stored feature flags and
 * preferences, the dirty-invoice set and the remote metrics API. Home metrics are re-fetched each
 * time connectivity reports online and, while online, whenever no invoices are dirty or a
 * mark-as-paid event fires. Failures become error responses tagged NETWORK or API instead of
 * terminating the streams. Feature flags and the hub payload both come from one InsightsHome
 * feature stream.
 */
package com.evmemex.home.insights.feature.data

import com.evmemex.Locales
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.feature.payload.InsightHubPayload
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.parsePayload
import com.evmemex.datastore.takeResults
import com.evmemex.deeplink.generated.insightsHub
import com.evmemex.deeplink.generated.settings
import com.evmemex.di.DI
import com.evmemex.home.insights.feature.data.InsightMetrics.MetricType
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.insights.ExpandedSummaryResponse
import com.evmemex.network.services.NappyService
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.filterPresent
import com.evmemex.rx.filterTrue
import com.evmemex.rx.toOptional
import com.evmemex.rx.RxSchedulers

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import timber.log.Timber

class InsightsRepository(
        private val featureDao: FeatureDao = DI.instance(),
        private val invoiceDao: InvoiceDao = DI.instance(),
        private val apiService: NappyService = DI.instance(),
        private val rxNetwork: RxNetwork = DI.instance(),
        private val schedulers: RxSchedulers = DI.instance(),
        private val preferences: PreferenceDao = DI.instance(),
        private val markAsPaidEvent: InsightsEvent = InsightsEvent
) {

    /**
     * Each access builds a fresh DAO query; nothing is cached between callers.
     */
    private val featureStream: Observable<FeatureSet.InsightsHome>
        get() = featureDao.getByFeatureSet(FeatureSet.InsightsHome).async().takeResults()

    val revealInsights: Observable<RevealState> get() = preferences.get(I2GPreference.InsightRevealPreference).async().takeResults()
    
    /**
     * Connectivity is checked once per subscription; when offline the API is never called.
     */
    fun getExpandedInsights(metricType: MetricType, year: Int?): Single<ExpandedInsightsResponse> {
        return rxNetwork.currentConnection().flatMap {
            if (it) {
                fetchExpandedInsights(metricType, year)
                    .map<ExpandedInsightsResponse> { ExpandedInsightsResponse.Summary(expandedSummary = it.first(), expandedSummaries = it) }
                    .onErrorReturn {
                        Timber.e(it)
                        ExpandedInsightsResponse.ExpandedError(ErrorType.API)
                    }
            } else {
                Single.just(ExpandedInsightsResponse.ExpandedError(ErrorType.NETWORK))
            }
        }
    }

    /**
     * isTrue() holds only when the insights hub is writable and settings are too.
     */
    fun isInsightsHubActive(): Observable<InsightsFlag> {
        return featureStream.map {
            InsightsFlag(
                insightsEnabled = it.insightsHub.hasWriteAccess,
                limitedAccessUser = it.settings.hasWriteAccess.not()
            )
        }
    }

    /**
     * Emissions where insightsHub is null or yields no payload are dropped rather than emitted as
     * empty.
     */
    val insightsPayload: Observable<InsightHubPayload>
        get() = featureStream
                .map { it.insightsHub?.parsePayload<InsightHubPayload>().toOptional() }
                .filterPresent()

    fun getHomeInsights(): Observable<InsightsResponse> {
        // switchMap drops an in-flight fetch when connectivity changes, so an online-to-offline
        // flip emits only the NETWORK error.
        return rxNetwork.connectedChanges()
            .switchMap {
                if (it) {
                    fetchInsights()
                } else {
                    Observable.just(InsightsResponse.Error(ErrorType.NETWORK))
                }
            }
            .observeOn(schedulers.ui())
    }

    private fun fetchInsights(): Observable<InsightsResponse> {
        // Either trigger starts a request: a dirty list shrinking from 2 to 0 items emits true,
        // and any mark-as-paid event emits true; non-empty dirty lists emit false and are filtered
        // out.
        return Observable.merge(
            isAllInvoicesSynced(),
            isMarkedPaidSuccessful()
        ).filterTrue()
            .flatMapSingle {
                getInsightsApiResponse()
                    .onErrorResumeNext(Single.just(InsightsResponse.Error(ErrorType.API)))
            }
    }

    fun updateRevealInsights(state: RevealState): Completable {
        return preferences.put(I2GPreference.InsightRevealPreference, state).async()
    }

    private fun fetchExpandedInsights(metricType: MetricType, year: Int?): Single<List<ExpandedSummaryResponse.ExpandedSummary>> {
        // Metric query types are sent as one comma-joined parameter, e.g. two types become "a,b".
        val type = metricType.typeQueries.joinToString(separator = ",")
        val currency = Locales.companyCurrency.currencyCode
        return apiService.getInsightsDetails(type, currency, year)
            .map { it.expandedSummaries }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    private fun getInsightsApiResponse(): Single<InsightsResponse> {
        val currency = Locales.companyCurrency.currencyCode
        return apiService.getHomeMetrics2(currency)
                .subscribeOn(schedulers.io())
                .map {
                    // The five metrics are listed in a fixed order, each paired with its
                    // MetricType.
                    val metrics = listOf(
                            InsightMetrics(it.homeMetrics.overdue, MetricType.OVERDUE),
                            InsightMetrics(it.homeMetrics.unpaid, MetricType.UNPAID),
                            InsightMetrics(it.homeMetrics.unsent, MetricType.UNSENT),
                            InsightMetrics(it.homeMetrics.taxYear, MetricType.TAX_YEAR),
                            InsightMetrics(it.homeMetrics.pendingEstimates, MetricType.PENDING_ESTIMATES))
                    InsightsResponse.Data(documentMetrics = metrics, currencyInfo = it.homeMetrics.currencyInfo)
                }
    }
    /**
     * Every event is treated as a successful mark-as-paid and maps straight to true.
     */
    private fun isMarkedPaidSuccessful(): Observable<Boolean> =
        markAsPaidEvent.onEvent().map { true }

    private fun isAllInvoicesSynced(): Observable<Boolean> {
        // Emits on each change to the dirty-invoice query: true when none remain unsynced.
        return invoiceDao.getAllDirty().async().takeResults().map { it.isEmpty() }
    }

    data class InsightsFlag(val insightsEnabled: Boolean, val limitedAccessUser: Boolean) {
        fun isTrue(): Boolean {
            return insightsEnabled && !limitedAccessUser
        }
    }

    private companion object
}
