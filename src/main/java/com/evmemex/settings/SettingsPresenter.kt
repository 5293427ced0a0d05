/*
 * Base presenter for settings screens that wires a SettingsViewModel in bind. Subclass rows are
 * bound first through bindSettings, then item rendering, view holders and page results. Each
 * page-exit event goes through the overridable confirmSettingsExit. Once it confirms, the
 * presenter may queue a SyncSettingsJob when the stored settings are dirty, and then signals
 * viewModel.continueExiting.
 */
package com.evmemex.settings

import android.os.Bundle
import com.birbit.android.jobqueue.JobManager
import com.evmemex.Presenter
import com.evmemex.bindViewHolders
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.LazyInjector
import com.evmemex.rx.bind
import com.evmemex.settings.job.SyncSettingsJob
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

abstract class SettingsPresenter : Presenter<SettingsViewModel> {

    /**
     * Subclasses override this with false to skip the dirty-settings check and upload when the
     * page exits.
     */
    protected open val uploadSettingsOnExitIfDirty = true

    val settingsDao: SettingsDao by LazyInjector.instance()

    protected val jobManager: JobManager by LazyInjector.instance()

    override fun onCreate() {
        super.onCreate()

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
    }

    /**
     * Kept final so that every subclass gets the same order: its own rows via bindSettings, then
     * rendering, then exit handling.
     */
    final override fun bind(viewModel: SettingsViewModel, subs: CompositeDisposable) {
        bindSettings(viewModel, subs)

        // Each emission is a deferred render action, run as it arrives; the error handler stops an
        // error from being rethrown as unhandled, though the stream still ends.
        subs += viewModel.items.subscribe({ it() }, { /* no-op */ })

        viewModel.bindViewHolders(subs)

        subs += viewModel.connectResults()

        // Once exiting is confirmed, push any unsynced settings before continuing
        subs += viewModel.pageExitEvents
                .switchMap { confirmSettingsExit(viewModel) }
                .doOnNext {
                    if (uploadSettingsOnExitIfDirty) {
                        // Only the first settings result is checked, and the job is queued only if
                        // that result is dirty; exiting does not wait for this lookup.
                        settingsDao.getSettings().async().takeResults()
                                .take(1)
                                .filter { it.isDirty() }
                                .subscribe { jobManager.addJobInBackground(SyncSettingsJob()) }
                    }
                }
                .bind(viewModel.continueExiting)
    }

    /**
     * The default confirms at once; an override can emit later, or never, to hold the exit, and
     * switchMap drops a pending confirmation when a new exit event arrives.
     */
    open fun confirmSettingsExit(viewModel: SettingsViewModel): Observable<Unit> {
        return Observable.just(Unit)
    }

    /**
     * Binds nothing by default; subclasses bind their rows here.
     */
    open fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
    }

}
