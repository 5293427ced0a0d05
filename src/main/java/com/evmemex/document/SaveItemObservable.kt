/*
 * Builds the save pipeline: load the item once, update the time cache, create a product if needed,
 * track the save, then report success.
 */
package com.evmemex.document

import com.evmemex.datastore.takeResults

import io.reactivex.Observable

class SaveItemObservable(val presenter: EditDocumentItem.Presenter) : () -> Observable<Boolean> {

    /**
     * Each switchMap stage waits for the one before it. The Boolean comes from SaveResult.
     */
    override fun invoke(): Observable<Boolean> =
        presenter.documentDao.getItem(presenter.itemId)
            .async().takeResults().take(1)
            .switchMap(ItemCacheUpdater(this))
            .switchMap(ProductCreator(this))
            .doOnNext(ItemSavedTracking(this))
            .map(SaveResult(this))
}
