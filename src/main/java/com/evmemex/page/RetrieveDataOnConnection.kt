/*
 * When connected, it queues a background app-version fetch job and waits for it to complete before
 * continuing. It then reads the latest stored app version once and wraps it in an Optional, so a
 * missing record becomes an empty value rather than an error. Any error from either step is logged
 * and triggers navigation to the splash error screen. The stream then ends without a value instead
 * of failing.
 */
package com.evmemex.page

import com.evmemex.datastore.model.AppVersion
import com.evmemex.job.FetchAppVersionJob
import com.evmemex.job.addRxJobInBackground
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.toOptional

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import timber.log.Timber

internal class RetrieveDataOnConnection(
        val presenter: Main.Presenter
) : (Boolean) -> Observable<Optional<AppVersion>> {
    override fun invoke(isConnected: Boolean): Observable<Optional<AppVersion>> {
        val fetchLatestVersion = presenter.jobManager
                .addRxJobInBackground(FetchAppVersionJob())
                .onCompleteEmitUnit()
        // When offline, the stored version is read without fetching a new one
        return (if (isConnected) fetchLatestVersion
        else Observable.just(Unit))
                .flatMap {
                    // take(1) keeps only the first stored read, so this inner stream completes
                    // after one value.
                    presenter.appVersionDao
                            .latestInfo
                            .async()
                            .map { it.result.toOptional() }
                            .take(1)
                }
                .onErrorResumeNext(Function<Throwable, ObservableSource<out Optional<AppVersion>>> { error ->
                    Timber.e(error)
                    Bus.Navigation.send(Bus.Navigation.Event.GoTo(SplashError.Controller()))
                    Observable.empty<Optional<AppVersion>>()
                })
    }
}
