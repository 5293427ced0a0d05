/*
 * Runs the app's startup sequence as one Rx chain that emits the caller's value when it succeeds.
 * An optional first-run delay comes first. Then it makes sure settings and features are present,
 * blocking on a settings fetch only when they are absent, saves a settings snapshot, applies the
 * template experiment and identifies the user for tracking. Stages are joined with switchMap, so
 * each starts only after the previous one emits. Jobs for push tokens, prefetching and settings
 * sync are queued along the way without being awaited, and any error ends the chain on the splash
 * error screen.
 */
package com.evmemex.auth

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.GlobalPref
import com.evmemex.datastore.GlobalPreferences
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.feature.payload.FtuDelayHomeScreenPayload
import com.evmemex.datastore.model.feature.payload.isExperiment4
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.model.parsePayload
import com.evmemex.datastore.takeResults
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.job.PrefetchJob
import com.evmemex.network.ApiManager
import com.evmemex.page.SplashError
import com.evmemex.preference.I2GPreference
import com.evmemex.push.UpdatePushTokenJob
import com.evmemex.rx.Bus
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.settings.job.SyncSettingsJob
import com.evmemex.settings.job.UnitedGetSettingsJob
import com.evmemex.tracking.Tracking
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class StartupPresenter {

    /**
     * Each dependency is obtained from the DI container through a property delegate rather than a
     * constructor argument.
     */
    private val settingsDao: SettingsDao by getDI().providerDelegate()

    private val featureDao: FeatureDao by getDI().providerDelegate()

    private val apiManager: ApiManager by getDI().providerDelegate()

    private val tracking: Tracking by getDI().providerDelegate()

    private val jobManager: JobManager by getDI().providerDelegate()

    private val prefDao: PreferenceDao by getDI().providerDelegate()

    private val globalPref: GlobalPreferences by getDI().providerDelegate()

    /**
     * @param delayScheduler Optional scheduler that is used during potential delays.
     */
    fun <T> handleStartup(
        passThroughData: T,
        waitForSettings: Boolean = false,
        delayScheduler: Scheduler = Schedulers.computation()
    ): Observable<T> {
        // On failure the stream completes without an item, so callers must treat completion
        // without a value as a failed startup.
        return delayFirstTimeHomeScreenLoad(delayScheduler)
            .switchMap { ensureRequiredData(waitForSettings) }
            .switchMap { identifyTracking() }
            .map { passThroughData }
            .handleErrors()
    }

    private fun <T> Observable<T>.handleErrors(): Observable<T> {
        // Errors are logged and turned into navigation to SplashError, then swallowed:
        // onErrorResumeNext with empty completes the stream, so subscribers never receive onError.
        return this.doOnError { e ->
            Timber.e(e)
            Bus.Navigation.send(Bus.Navigation.Event.GoTo(SplashError.Controller()))
        }.onErrorResumeNext(Observable.empty())
    }

    private fun ensureRequiredData(waitForSettings: Boolean): Observable<Unit> {
        // Passing true forces the else branch below, so startup blocks on a fresh settings fetch
        // even when local data exists.
        val settingsAndFeaturesAvailable =
            if (waitForSettings) Observable.just(false) else settingsAndFeaturesAvailable()

        return settingsAndFeaturesAvailable
            .switchMap {
                // ShouldRegisterForPush defaults to true when nothing is stored, which makes
                // UpdatePushTokenJob below receive false.
                Observables.zip(
                    Observable.just(it),
                    globalPref.get(GlobalPref.ShouldRegisterForPush).defaultIfEmpty(true).toObservable()
                )
            }
            .switchMap { (settingsExist, shouldRegisterForPush) ->
                // Only wait for the settings fetch when the settings aren't available yet
                jobManager.addJobInBackground(UpdatePushTokenJob(!shouldRegisterForPush))
                // The main lists are fetched in the background, once the network is available.
                jobManager.addJobInBackground(PrefetchJob())

                // Example: with settings and at least one feature stored, startup continues at
                // once and the refresh runs as a queued job; on a fresh install it waits for
                // getUnitedSettings first.
                if (settingsExist) {
                    // Data already exists, sync in the background without waiting
                    jobManager.addJobInBackground(UnitedGetSettingsJob(true))
                    apiManager.syncI2gBanking(true)
                    Observable.just(Unit)
                } else {
                    // Wait for the settings fetch before continuing
                    apiManager.getUnitedSettings().toObservable().doOnNext {
                        // After getting the settings
                        apiManager.syncI2gBanking(true)
                    }
                }
            }
            .switchMap {
                // Runs after the settings step, so on the blocking path the snapshot is taken from
                // fetched settings.
                snapshotSetting()
            }
            .switchMap {
                updateTemplateExperimentValue()
            }
    }

    /**
     * An existing snapshot is left untouched; the completion is turned into one Unit so it fits
     * the switchMap chain.
     */
    private fun snapshotSetting(): Observable<Unit> {
        return settingsDao.saveSnapshotSettingsIfNotExist().async().onCompleteEmitUnit()
    }

    private fun settingsAndFeaturesAvailable(): Observable<Boolean> {
        // Both queries must report data; zip pairs their results and take(1) stops after one
        // answer, so later database emissions don't restart the downstream stages.
        return Observables.zip(
            settingsDao.hasSettings().async().takeResults(),
            featureDao.hasAnyFeature().async().takeResults()
        ).map { (hasSettings, hasFeatures) ->
            hasSettings && hasFeatures
        }.take(1)
    }

    private fun templateExperimentUpdateForSettings(): Observable<Boolean> {
        return Observables.zip(
            settingsDao.getSettings().async().takeResults(),
            featureDao.getFeatureWithPayload(Feature.Name.TemplateExperiments).async().takeResults()
        ).map { (settingsResult, isExperiment4) ->
            val settings = settingsResult
            // True only when the feature has write access and its payload passes isExperiment4.
            val isInTemplateExperiment = isExperiment4.hasWriteAccessWithPayload<String> { payload ->
                payload.isExperiment4()
            }
            val usingTemplateFromExperiment =
                settings.content.documentPresetSettings.rendering.template.styleV2 == "impact"

            // Example: styleV2 "impact" with an experiment-4 payload gives true; once rewritten to
            // "impact_experiment" this gives false, so later startups leave it alone.
            isInTemplateExperiment && usingTemplateFromExperiment
        }.take(1)
    }

    // Switches the template style to the experiment variant when the template experiment applies
    private fun updateTemplateExperimentValue(): Observable<Unit> {
        return settingsAndFeaturesAvailable()
            .switchMap {
                // Availability is checked again because on the blocking path the first check ran
                // before the fetch; without settings and features there is nothing to compare.
                if (it)
                    templateExperimentUpdateForSettings().switchMap { updateStyleV2 ->
                        if (updateStyleV2) {
                            // The sync job is queued only after the local write completes, so it
                            // sees the new style value.
                            settingsDao.mutate {
                                content.documentPresetSettings.rendering.template.styleV2 =
                                    "impact_experiment"
                            }.async().onCompleteEmitUnit().switchMap {
                                // Ensure any settings change is sync'd to the server
                                jobManager.addJobInBackground(SyncSettingsJob())
                                Observable.just(Unit)
                            }
                        } else {
                            Observable.just(Unit)
                        }
                    }
                else
                    Observable.just(Unit)
            }
    }

    private fun identifyTracking(): Observable<Unit> {
        // fromCallable defers identify() until subscription, which happens only after the
        // required-data stage has emitted.
        return Observable.fromCallable {
            tracking.identify()
        }
    }

    private fun delayFirstTimeHomeScreenLoad(delayScheduler: Scheduler): Observable<Unit> {
        // Read once; after the home screen has been shown, the feature delay is ignored.
        val hasShownHomeScreenAfterOnboarding = prefDao.getFirst(I2GPreference.HAS_SHOWN_FIRST_HOME_SCREEN_AFTER_ONBOARDING)
                .async()
                .takeResults()
                .take(1)

        val delayValue = featureDao.getFeatureWithPayload(Feature.Name.FTU_DELAY_HOME_SCREEN)
                .async()
                .take(1)
                .map { queryResult ->
                    val feature = queryResult.result
                    // A missing feature, no write access, or a payload that parses to null or has
                    // no delayInSec all give 0 seconds.
                    if (feature != null && feature.hasWriteAccess) {
                        feature.parsePayload<FtuDelayHomeScreenPayload>()?.delayInSec ?: 0L
                    } else {
                        0L
                    }
                }

        return Observables.zip(hasShownHomeScreenAfterOnboarding, delayValue)
                .map { (hasShownHomeScreenAfterOnboarding, delayInSec) ->
                    if (hasShownHomeScreenAfterOnboarding) {
                        0L
                    } else {
                        delayInSec
                    }
                }
                .switchMap { delayInSec ->
                    Timber.d("Delaying startup for $delayInSec second(s)")
                    // Example: flag false and delayInSec 5 wait 5 seconds on delayScheduler; with
                    // 0 the delay is still scheduled, and either way the result moves to the main
                    // thread.
                    Observable.just(Unit).delay(delayInSec, TimeUnit.SECONDS, delayScheduler).observeOn(AndroidSchedulers.mainThread())
                }
    }
}
