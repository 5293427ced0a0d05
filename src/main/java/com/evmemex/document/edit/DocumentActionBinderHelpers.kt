package com.evmemex.document.edit

import com.evmemex.Session
import com.evmemex.auth.isDemo
import io.reactivex.Observable

/**
 * Lets through only what a full (signed-up) account does; a demo account's taps go to sign-up instead.
 */
internal fun <T : Any> Observable<T>.filterFullAccount(): Observable<T> = filter { !Session.currentAccount.isDemo }

/**
 * Lets through only what a demo account does, the counterpart of [filterFullAccount].
 */
internal fun <T : Any> Observable<T>.filterDemoAccount(): Observable<T> = filter { Session.currentAccount.isDemo }

/**
 * Request codes of the document message and SMS shares, as DocumentSendAction uses them.
 */
internal const val REQUEST_CODE_DOC_MESSAGE = 63665
internal const val REQUEST_CODE_DOC_SMS = 63664
