/*
 * Declares an asynchronous source of the store currency, which may be absent, for tracking.
 */
package com.evmemex.tracking.providers

import com.evmemex.rx.Optional

import io.reactivex.Single

interface BillingTracker {
    fun getStoreCurrencyForTracking(): Single<Optional<String>>
}
