/*
 * Runs once product creation has completed. It queues a background save job for the new product
 * id, then points the document item at that product.
 */
package com.evmemex.document

import com.evmemex.datastore.CreationDaoCall
import com.evmemex.job.SaveProductJob
import com.evmemex.job.addRxJobInBackground
import com.evmemex.rx.onCompleteEmitUnit

import io.reactivex.Observable
import io.reactivex.functions.Function

class ProductSaveStep(val owner: ProductCreator, val productCreation: CreationDaoCall<String?>) : Function<Unit, Observable<Unit>> {
    override fun apply(t: Unit): Observable<Unit> {
        // createdId is read only after creation completes, so it is expected to be non-null here.
        owner.owner.presenter.jobManager.addRxJobInBackground(SaveProductJob(productCreation.createdId!!))
        // Emits Unit only after the item mutation has finished.
        return owner.owner.presenter.documentDao.mutateItem(owner.owner.presenter.itemId, ItemReferenceSetter(this))
            .async().onCompleteEmitUnit()
    }
}
