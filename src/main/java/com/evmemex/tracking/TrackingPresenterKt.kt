/*
 * Extension operators that call TrackingPresenter.track from an Rx Observable without changing its
 * items: on subscription, for each item, or when the source completes empty. Each wraps its action
 * in Single.just and swaps a null extraDataMapping for a no-op. trackDialogActions chains all
 * three in that order.
 */
package com.evmemex.tracking

import io.reactivex.Observable
import io.reactivex.Single

fun <T> Observable<T>.onSubscribeTrack(
    trackingPresenter: TrackingPresenter<*>,
    trackingAction: TrackingElementAction,
    extraTrackingObject: Single<Trackable>? = null,
    extraDataMapping: ((MutableMap<String, Any>) -> Unit)? = null
): Observable<T> {
    // doOnSubscribe fires for every subscriber, so subscribing twice tracks twice.
    return this.doOnSubscribe {
        trackingPresenter.track(
            trackingAction = Single.just(trackingAction),
            extraTrackingObject = extraTrackingObject,
            extraDataMapping = extraDataMapping ?: {}
        )
    }
}

fun <T> Observable<T>.onNextTrack(
    trackingPresenter: TrackingPresenter<*>,
    extraTrackingObjectGenerator: ((T) -> Single<Trackable>?)? = null,
    extraDataMapping: ((T) -> ((MutableMap<String, Any>) -> Unit)?)? = null,
    trackingActionGenerator: (T) -> TrackingElementAction,

    ): Observable<T> {
    return this.doOnNext {
        // The generators receive the item itself; a null generator or a null result leaves the
        // extra object null and the mapping a no-op.
        trackingPresenter.track(
            trackingAction = Single.just(trackingActionGenerator(it)),
            extraTrackingObject = extraTrackingObjectGenerator?.invoke(it),
            extraDataMapping = extraDataMapping?.invoke(it) ?: {}
        )
    }
}

/**
 * Delegates to the generator overload, whose trailing lambda returns the same action for every
 * item.
 */
fun <T> Observable<T>.onNextTrack(
    trackingPresenter: TrackingPresenter<*>,
    trackingAction: TrackingElementAction,
    extraTrackingObjectGenerator: ((T) -> Single<Trackable>?)? = null,
    extraDataMapping: ((T) -> ((MutableMap<String, Any>) -> Unit)?)? = null
): Observable<T> = onNextTrack(
    trackingPresenter,
    extraTrackingObjectGenerator,
    extraDataMapping
) { trackingAction }

fun <T> Observable<T>.onEmptyTrack(
    trackingPresenter: TrackingPresenter<*>,
    trackingAction: TrackingElementAction,
    extraTrackingObject: Single<Trackable>? = null,
    extraDataMapping: ((MutableMap<String, Any>) -> Unit)? = null
): Observable<T> {
    // Tracks once the source completes without emitting, then completes.
    return this.switchIfEmpty { observer ->
        trackingPresenter.track(
            trackingAction = Single.just(trackingAction),
            extraTrackingObject = extraTrackingObject,
            extraDataMapping = extraDataMapping ?: {}
        )
        // Completes the fallback source so downstream still sees completion after the tracking
        // call.
        observer.onComplete()
    }
}

/**
 * With the default empty action, a source that completes without items tracks Presented and then
 * ButtonTapped(CANCEL).
 */
fun <T, D : Trackable> Observable<T>.trackDialogActions(
    trackingPresenter: TrackingPresenter<in D>,
    optionalTrackable: D? = null,
    emptyTrackingAction: TrackingAction? = TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL),
    trackingElementAction : (T) -> TrackingElementAction
) = this
    .apply {
        // Runs as soon as trackDialogActions is called, not on subscription.
        optionalTrackable?.let{trackingPresenter.provideTrackable(it)}
    }
    .onSubscribeTrack(
        trackingPresenter = trackingPresenter,
        trackingAction = TrackingAction.Presented(),
    )
    .onNextTrack(
        trackingPresenter = trackingPresenter,
        trackingActionGenerator = trackingElementAction
    )
    .let {
        // A null empty action tracks nothing when no item is emitted.
        if (emptyTrackingAction == null) it
        else it.onEmptyTrack(trackingPresenter = trackingPresenter, trackingAction = emptyTrackingAction)
    }
