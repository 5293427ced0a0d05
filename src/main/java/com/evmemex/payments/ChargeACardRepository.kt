/*
 * Exposes a stream that resolves which charge-a-card provider applies to a given document.
 */
package com.evmemex.payments

import com.evmemex.document.actions.ChargeACardProviderInfo

import io.reactivex.Observable

interface ChargeACardRepository {
    fun getChargeACardProvider(documentId: String): Observable<ChargeACardProviderInfo>
}
