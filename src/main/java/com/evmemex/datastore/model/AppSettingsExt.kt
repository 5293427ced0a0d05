/*
 * Rx helpers that sync local settings with the server, plus a mapping from stored settings to
 * render options. saveSettingsIfDirty reads stored settings once for each upstream item and pushes
 * them to the server first if they are dirty. synchronousUpdateSettings builds on that. It runs
 * the network call on the io scheduler, then stores the returned settings through a replace
 * strategy on the main thread before emitting them.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.takeResults
import com.evmemex.network.ApiManager
import com.evmemex.network.RenderOptions
import com.evmemex.rx.onCompleteEmit

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// Pushes locally dirty settings to the server before passing each value on unchanged.
fun <T> Observable<T>.saveSettingsIfDirty(settingsDao: SettingsDao, apiManager: ApiManager): Observable<T> {
    // switchMap drops a pending check for an older item when a newer one arrives; take(1) ends the
    // settings query after its first result, so each item triggers at most one dirty check.
    return switchMap { changedSettingsContent ->
        settingsDao.getSettings().async()
                .takeResults()
                .take(1)
                .switchMap { storedSettings ->
                    when (storedSettings.isDirty()) {
                        // The sync result itself is discarded, and the original item is emitted
                        // once for each value the sync emits.
                        true -> apiManager.syncSettings().map { changedSettingsContent }
                        else -> Observable.just(changedSettingsContent)
                    }
                }
    }
}

fun <T> Observable<T>.synchronousUpdateSettings(
        settingsDao: SettingsDao,
        apiManager: ApiManager,
        replaceStrategy: (Settings) -> TransactionDaoCall = {settings -> settingsDao.replaceIfNotDirty(settings) },
        networkCall: (T) -> Observable<Settings>
): Observable<Settings> {
    // Dirty settings are pushed before networkCall runs, and each fetched Settings is emitted only
    // after its replace transaction completes.
    return saveSettingsIfDirty(settingsDao, apiManager)
            .observeOn(Schedulers.io())
            .switchMap { settingsContent -> networkCall(settingsContent) }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { settings ->
                replaceStrategy(settings)
                        .async()
                        .onCompleteEmit(settings)
            }
}

/**
 * Card payments count as enabled if either the company flag or the ccp enabledByUser flag is set;
 * a missing i2gMoney or ccp counts as false.
 */
fun generateRenderingOptions(settings: Settings, disablePayNowLink: Boolean = true): RenderOptions =
        RenderOptions(
                cardPaymentsGloballyEnabled = settings.content.companySettings.payments.cardPaymentsEnabled
                        || settings.content.companySettings.payments.i2gMoney?.ccp?.enabledByUser ?: false,
                paypalEcGloballyEnabled = settings.content.companySettings.payments.paypalEcEnabled,
                bankTransferGloballyEnabled = when {
                    // Bank transfer is enabled by ACH debit status ENABLED or by i2gMoney banking
                    // enabledByUser, with missing objects treated as false.
                    settings.content.companySettings.payments.achDebit.status == CompanySettings.Payments.AchDebit.Status.ENABLED -> true
                    settings.content.companySettings.payments.i2gMoney?.banking?.enabledByUser ?: false -> true
                    else -> false
                },
                disablePayNowLink = disablePayNowLink
        )
