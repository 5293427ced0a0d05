/*
 * Ignores its Unit trigger and returns the same connection-status observable it was constructed
 * with.
 */
package com.evmemex.page

import io.reactivex.Observable

private class ConnectionStatusProvider(val connectionStatus: Observable<Boolean>) : (Unit) -> Observable<Boolean> {
    override operator fun invoke(trigger: Unit): Observable<Boolean> = connectionStatus
}
