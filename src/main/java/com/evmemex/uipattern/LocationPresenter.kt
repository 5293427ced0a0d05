/*
 * Runs the location-permission flow for a view model and publishes the current grant state as a
 * stream. On the presenter's first bind it may prompt proactively, unless permission is already
 * granted or the stored dismissal preference is true. The view model's trigger stream can prompt
 * again at any time. A soft dialog comes before the system dialog, and a denial after a
 * user-triggered prompt shows an error. Grant state comes from the initial check, granted system
 * dialogs and returning page results with request code 937. It is held in a BehaviorSubject for
 * late subscribers.
 */
package com.evmemex.uipattern

import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.di.instance
import com.evmemex.invoice2goplus.R
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue
import com.evmemex.rx.toDisposableObserver
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject

class LocationPresenter<VM> where VM : LocationViewModel, VM : PageResultViewModel<Unit> {

    private val preferenceDao: PreferenceDao by LazyInjector.instance()
    /**
     * Replays the latest grant state to each new subscriber of permissionChanges().
     */
    private val permissionSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Read when bind is called and kept across binds, so the proactive prompt is tried at most
     * once per presenter.
     */
    private var askedForPermission: Boolean = false
    /**
     * True only while the prompt came from triggerPermission, so proactive denials show no error.
     */
    private var showAppSettingsDialog = false

    fun permissionChanges(): Observable<Boolean> = permissionSubject.hide()

    fun bind(viewModel: VM): Disposable = CompositeDisposable().also { disposable ->
        // Ask for permission proactively, only once
        Observable.just(askedForPermission)
                .filterNotTrue()
                .doOnNext { askedForPermission = true }
                .switchMap { viewModel.isPermissionGranted() }
                .filterNotTrue()
                .switchMap {
                    // Stored as true after any system dialog result, so later binds skip the
                    // proactive prompt.
                    preferenceDao.getFirst(I2GPreference.PROACTIVE_LOCATION_PERMISSION_DISMISSED).async().takeResults()
                }
                .filterNotTrue()
                .doOnNext { showAppSettingsDialog = false }
                .let {
                    Observable.merge(it,
                            viewModel.triggerPermission.doOnNext {
                                showAppSettingsDialog = true
                            })
                }
                .switchMap { viewModel.showSoftPermissionDialog() }
                .filterTrue()
                .let { viewModel.showSystemPermissionDialog(it) }
                .doOnNext { permissionGranted ->
                    preferenceDao.put(I2GPreference.PROACTIVE_LOCATION_PERMISSION_DISMISSED, true).asyncSubscribe()
                    if (!permissionGranted && showAppSettingsDialog) {
                        viewModel.showPermissionDeniedError(StringInfo(R.string.permission_error_location))
                    }
                }
                .filterTrue()
                .let {
                    Observable.merge(it,
                            viewModel.pageResults
                                    .filter { it.requestCode == 937 }
                                    .switchMap { viewModel.isPermissionGranted() })
                }
                .startWith(viewModel.isPermissionGranted())
                .subscribeWith(permissionSubject.toDisposableObserver())
                .also { disposable += it }

        // The view model's own result connection lives in the same disposable, so one dispose ends
        // both.
        disposable += viewModel.connectResults()
    }
}
