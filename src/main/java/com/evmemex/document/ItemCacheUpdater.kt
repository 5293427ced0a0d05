/*
 * Part of the item save chain: if the item references an appointment or tracked time, it copies
 * the unit price into the cache's per-hour rate and then passes the item on unchanged. Any other
 * item, including one with a null reference, is emitted at once.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.takeResults
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.onCompleteEmit

import io.reactivex.Observable
import io.reactivex.functions.Function

// Appointment and tracked-time items store their unit price in the time bill-to cache
class ItemCacheUpdater(val owner: SaveItemObservable) : Function<Document.Content.Item, Observable<Document.Content.Item>> {

    /**
     * take(1) uses only the first cache value, so a later emission, such as one after this put,
     * cannot start a second write. The item is emitted only once the put completes.
     */
    override fun apply(item: Document.Content.Item): Observable<Document.Content.Item> =
        if (item.reference?.type == Reference.Type.APPOINTMENT || item.reference?.type == Reference.Type.TRACKED_TIME) owner.presenter.preferenceDao.get(I2GPreference.TIME_BILL_TO_CACHE)
            .async().takeResults().take(1).switchMap { cache ->
            owner.presenter.preferenceDao
                .put(I2GPreference.TIME_BILL_TO_CACHE, cache.copy(perHourRate = item.unitPrice))
                .async().onCompleteEmit(item)
        } else Observable.just(item)
}
