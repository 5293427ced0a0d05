/*
 * Supplies the data and the refresh trigger for the home screen's instant payout card.
 * observeEventData emits money-context data while the card should show, and Unit otherwise.
 * syncInstantPayout starts a background sync of the money context. Both depend on
 * shouldShowInstantPayoutHomeCard, which requires the INSTANT_TRANSFER write toggle, present
 * instant payout settings, and auto payout turned off. getMapper wraps a received event for
 * rendering.
 */
package com.evmemex.home.instantpayout

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.getDI
import com.evmemex.home.ui.HomeEvent
import com.evmemex.job.JobManagerWrapper
import com.evmemex.payments.i2gmoney.instantpayout.InstantPayoutSettings
import com.evmemex.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

class InstantPayoutHomeCardPresenter(
    private val settingsDao: SettingsDao = getDI().instance(),
    private val featureDao: FeatureDao = getDI().instance(),
    private val i2gMoneyContextDao: I2gMoneyContextDao = getDI().instance(),
    private val schedulers: RxSchedulers = getDI().instance(),
    private val jobManager: JobManagerWrapper = JobManagerWrapper()
) {
    /**
     * switchMap cancels the money-context subscription whenever the gate emits again, so data
     * stops flowing as soon as the card should hide. onErrorReturn with an empty lambda emits a
     * single Unit on any error and then completes.
     */
    fun observeEventData(): Observable<Any> =
        shouldShowInstantPayoutHomeCard()
            .switchMap {
                if (it) {
                    observeI2gMoney()
                        .takeResults()
                        .map { getEventDataFromMoneyContext(it) }
                } else {
                    // Unit stands for "no card data", as opposed to an InstantPayoutHomeEventData.
                    Observable.just(Unit)
                }
            }
            .onErrorReturn { }

    fun getMapper(event: HomeEvent.InstantPayoutEvent?): InstantPayoutMapper = InstantPayoutMapper(event)

    private fun observeI2gMoney(): Observable<QueryDaoCall.QueryResult<I2gMoneyContext>> {
        return i2gMoneyContextDao.getI2gMoney()
            .async()
    }

    /**
     * share() only multicasts within the Observable returned by one call. Each call builds a new
     * chain, so the two callers query the DAOs separately.
     */
    private fun shouldShowInstantPayoutHomeCard(): Observable<Boolean> =
        isInstantPayoutFeatureAllowed()
            .switchMap {
                if (it) {
                    // Missing instant payout settings count the same as auto payout being on: no
                    // card.
                    settingsDao.getSettings()
                        .async()
                        .takeResults()
                        .map { settings ->
                            val instantPayoutSettings =
                                InstantPayoutSettings.from(settings.content.companySettings.payments)

                            // The card is only relevant when payouts are not automatic
                            instantPayoutSettings != null && !instantPayoutSettings.autoPayoutEnabled
                        }
                } else {
                    Observable.just(false)
                }
            }
            .share()

    private fun isInstantPayoutFeatureAllowed(): Observable<Boolean> =
        featureDao.isFeatureAllowed(Feature.Name.INSTANT_TRANSFER, Feature.Toggle.WRITE, false)
            .async()
            .takeResults()

    /**
     * Only the first result is taken, because the sync decision is made once per call.
     */
    private fun isHomeFetchAllowed(): Single<Boolean> =
        featureDao.isFeatureAllowed(Feature.Name.HOME_FETCH_I2GMONEY_CONTEXT, Feature.Toggle.WRITE, false)
            .async()
            .takeSingleResult()

    internal fun getEventDataFromMoneyContext(i2gMoneyContext: I2gMoneyContext) =
        InstantPayoutHomeEventData(
            i2gMoneyContext.instantPayoutDetails?.availableAmount,
            i2gMoneyContext.instantPayoutDetails?.payoutFee,
            i2gMoneyContext.lastUpdatedTimestamp
        )

    /**
     * Sync runs only when both the home fetch toggle and the card gate are true. Failures are
     * logged at verbose level and swallowed, so the Single always succeeds with Unit.
     */
    fun syncInstantPayout(): Single<Unit> =
        shouldSyncInstantPayout()
            .flatMap { shouldSyncInstantPayout ->
                if (shouldSyncInstantPayout) {
                    sync()
                } else {
                    Single.just(Unit)
                }
            }
            .onErrorReturn {
                Timber.v(it, "Get instant payout details failed")
                Unit
            }

    /**
     * The job's result is delivered on the UI scheduler.
     */
    private fun sync(): Single<Unit> =
        jobManager.syncI2gMoneyContext(true)
            .observeOn(schedulers.ui())

    private fun shouldSyncInstantPayout(): Single<Boolean> =
        isHomeFetchAllowed()
            .flatMap { isHomeFetchAllowed ->
                if (isHomeFetchAllowed) {
                    // Only the gate's first value decides. If the stream completes empty,
                    // firstOrError fails, and syncInstantPayout turns that into Unit.
                    shouldShowInstantPayoutHomeCard().firstOrError()
                } else {
                    Single.just(false)
                }
            }

    private companion object
}
