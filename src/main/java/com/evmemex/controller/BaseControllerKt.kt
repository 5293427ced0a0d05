/*
 * Rx helpers for activity results. The first launches each emitted PendingIntent's sender on the
 * main thread and passes the PendingIntent on. The second keeps only page results that match the
 * request code and were not cancelled, and wraps their data.
 */
package com.evmemex.controller

import android.app.PendingIntent
import android.content.Intent
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

fun Observable<PendingIntent>.startIntentSenderForResult(requestCode: Int, controller: BaseController<*>): Observable<PendingIntent> = this
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { controller.startIntentSenderForResult(it.intentSender, requestCode, Intent(), 0, 0, 0, null) }

fun <R> Observable<out BaseController.PageResult<*>>.filterSuccess(requestCode: Int): Observable<Optional<R>> = this
        .filter { it.requestCode == requestCode && !it.cancelled }
        .map { (it.data as R?).toOptional() }
