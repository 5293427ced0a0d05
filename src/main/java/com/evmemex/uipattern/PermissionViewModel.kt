/*
 * Declares permission gating for Rx streams; implementations supply the checks, while the default
 * handler of both filter methods re-emits an item when allowed is true and otherwise shows the
 * denial text and drops the item.
 */
package com.evmemex.uipattern

import io.reactivex.Observable

interface PermissionViewModel {
    fun showPermissionDeniedError(text: CharSequence)

    fun ensure(source: Observable<*>, permission: String): Observable<Boolean>

    fun <T> filterOneOfPermissionsAllowed(
            source: Observable<T>,
            permissions: Array<String>,
            permissionErrorText: CharSequence,
            handler: (T, Boolean) -> Observable<T> = { data, allowed ->
                if (allowed) Observable.just(data) else {
                    // A denied item maps to an empty Observable, which completes without emitting,
                    // so downstream receives nothing for it.
                    showPermissionDeniedError(permissionErrorText)
                    Observable.empty<T>()
                }
            }
    ): Observable<T>

    fun <T> filterPermissionAllowed(
            source: Observable<T>,
            permission: String,
            permissionErrorText: CharSequence,
            handler: (T, Boolean) -> Observable<T> = { data, allowed ->
                if (allowed) Observable.just(data) else {
                    showPermissionDeniedError(permissionErrorText)
                    Observable.empty<T>()
                }
            }
    ): Observable<T>
}
