/*
 * Turns a stream of optional pagination info into an optional never-fetched flag for the UI,
 * dropping repeated values and holding back the first true and any true-to-false change by 500 ms
 * on the main thread.
 */
package com.evmemex.pagination

import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

fun Observable<Optional<PaginationInfo>>.neverFetchedStreamForUI() : Observable<Optional<Boolean>> {
    var lastEmission: Boolean? = null
    // Absent pagination emits absent and then true, so it is shown as never fetched.
    return this.switchMap { optionalPagination ->
        if (optionalPagination.isPresent) Observable.just(optionalPagination.value!!.neverFetched.toOptional())
        else Observable.just(Optional.absent<Boolean>(), true.toOptional())
    }.distinctUntilChanged().delay { optionalNeverFetched ->
        val neverFetched = optionalNeverFetched.value
        val lastNeverFetched = lastEmission

        // Delay the first "never fetched" emission and the switch from "never fetched" to "fetched"
        val delayResult = when {
            // Example: true then false are each delayed 500 ms; a later true after false passes at
            // once, since lastEmission is then false.
            neverFetched == true && lastNeverFetched == null -> Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            neverFetched == false && lastNeverFetched == true -> Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            else -> Observable.empty()
        }

        lastEmission = neverFetched
        delayResult
    }
}
