package com.evmemex.document.edit

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class DocumentTrackingImpl(
    private val controller: EditDocument.Controller
) : DocumentViewModels.Tracking {

    /**
     * A PublishSubject drops any event sent before something subscribes.
     */
    private
    val subject = PublishSubject.create<Pair<TrackingAction, DocumentExtraDataMapping>>()

    override
    val internalTrackObject: Observable<Pair<TrackingAction, DocumentExtraDataMapping>> =
        subject

    override
    fun trackDocument(
        action: TrackingAction,
        extraDataMapping: DocumentExtraDataMapping
    ) {
        // The SAVED flag follows the controller's save state when the action is tracked; the
        // caller's mapping runs after it, so a value the caller sets is kept.
        val saved = controller.documentSaveStateSubject.value!!.isSaved
        val docExtraDataMapping = { dataMap: DocumentExtraDataMap ->
            dataMap[InputIdentifier.ExtraData.SAVED.trackingValue] = saved
            extraDataMapping.invoke(dataMap)
        }
        subject.onNext(action to docExtraDataMapping)
    }

    /**
     * Tracks each item as it passes and leaves the stream unchanged.
     */
    override fun <T> Observable<T>.onNextTrackDocument(
        extraDataMapping: (T) -> DocumentExtraDataMapping,
        actionProvider: (T) -> TrackingAction
    ) = doOnNext {
        trackDocument(
            actionProvider(it),
            extraDataMapping(it)
        )
    }
}
