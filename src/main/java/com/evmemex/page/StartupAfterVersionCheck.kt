/*
 * Ignores the checked app version, whether present or empty, and returns the Unit observable from
 * a new StartupPresenter's handleStartup.
 */
package com.evmemex.page

import com.evmemex.auth.StartupPresenter
import com.evmemex.datastore.model.AppVersion
import com.evmemex.rx.Optional

import io.reactivex.Observable

internal object StartupAfterVersionCheck : (Optional<AppVersion>) -> Observable<Unit> {
    override operator fun invoke(appVersion: Optional<AppVersion>): Observable<Unit> = StartupPresenter().handleStartup(Unit)
}
