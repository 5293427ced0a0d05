package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.rx.onCompleteEmitUnit

import io.reactivex.Observable
import io.reactivex.functions.Function

// Saves the item as a product unless it has neither a name nor a description
class ProductCreator(val owner: SaveItemObservable) : Function<Document.Content.Item, Observable<Unit>> {

    /**
     * Also skipped when saveToProduct is off; every path emits a single Unit so saving continues.
     */
    override fun apply(item: Document.Content.Item): Observable<Unit> =
        if (owner.presenter.saveToProduct && !(item.name.isNullOrEmpty() && item.description.isNullOrEmpty())) {
            val creation = owner.presenter.productDao.createFrom(item)
            // The save step must wait for creation to complete, because it reads createdId.
            creation.async()
                .onCompleteEmitUnit()
                .switchMap(ProductSaveStep(this, creation))
        } else Observable.just(Unit)
}
