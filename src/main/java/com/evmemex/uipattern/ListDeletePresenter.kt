/*
 * Presenter contract for deleting list entities: it binds a stream of entities to be deleted, the
 * feature and canvas DAOs, a delete view model and tracking into one disposable.
 */
package com.evmemex.uipattern

import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface ListDeletePresenter : DeletePresenter {

    /**
     * The default confirmation stream is empty: it emits no Boolean and completes at once.
     */
    fun <VM> bindDeleteListEntities(
            items: Observable<EntitiesToBeDeleted>,
            featureDao: FeatureDao,
            canvasDao: CanvasDao,
            vm: VM,
            trackingPresenter: TrackingPresenter<*>,
            customConfirmationStream: (EntitiesToBeDeleted) -> Observable<Boolean> = {
                Observable.empty()
            }
    ): Disposable where VM : DeleteViewModel
}
