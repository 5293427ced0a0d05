/*
 * Declares one generic entry point that connects a delete-trigger stream, a delete view model,
 * tracking and an optional extra confirmation into an Observable<Unit>.
 */
package com.evmemex.uipattern

import com.evmemex.tracking.TrackingPresenter
import io.reactivex.Observable

interface DeletePresenter {
    fun <VM : DeleteViewModel> handleDeleteTrigger(
            deleteTriggerStream: Observable<EntitiesToBeDeleted>,
            vm: VM,
            trackingPresenter: TrackingPresenter<*>,
            customConfirmationStream: (EntitiesToBeDeleted) -> Observable<Boolean> = { Observable.empty() }
    ): Observable<Unit>
}
