/*
 * Deep link action, run directly or wrapped as a Completable.
 */
package com.evmemex.deeplink

import io.reactivex.Completable

interface DeepLinkAction {

    fun asCompletable() = Completable.fromAction(::execute)

    fun execute()
}
