/*
 * Defines the tracking contract a presenter implements to record screen views and user actions for
 * trackable elements. Implementers supply screenName, provideTrackable, trackScreen and track; the
 * other members have defaults. The trackAction overloads funnel into track, and the Observable
 * extensions hand this presenter to top-level operators of the same name.
 */
package com.evmemex.tracking

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * E is contravariant, so a presenter typed for a broader Trackable can stand where one for a
 * narrower type is expected.
 */
interface TrackingPresenter<in E : Trackable> {
    val screenName: ScreenName

    val shouldTrackScreenBinds: Boolean get() = true

    /**
     * Null by default, meaning no extra properties; when set, it fills the given map in place.
     */
    val extraScreenProperties: ((MutableMap<String, Any>) -> Unit)? get() = null

    fun provideTrackable(element: E)

    fun trackScreen()

    fun track(
        trackingAction: Single<TrackingElementAction>,
        extraTrackingObject: Single<Trackable>? = null,
        extraDataMapping: MutableMap<String, Any>.() -> Unit = {}
    ): Disposable

    /**
     * Wraps the known action in Single.just so it reaches track the same way as an action computed
     * later.
     */
    fun trackAction(
        action: TrackingElementAction,
        extraTrackingObject: Single<Trackable>? = null,
        extraDataMapping: MutableMap<String, Any>.() -> Unit = {}
    ): Disposable = track(Single.just(action), extraTrackingObject, extraDataMapping)

    /**
     * Passes null for the extra object so callers can give just a trailing data lambda.
     */
    fun trackAction(action: TrackingElementAction, data: MutableMap<String, Any>.() -> Unit): Disposable = trackAction(action, null, data)

    fun <T> Observable<T>.onSubscribeTrack(
        trackingAction: TrackingElementAction,
        extraTrackingObject: Single<Trackable>?,
        extraDataMapping: (MutableMap<String, Any>.() -> Unit)?
    ): Observable<T> = onSubscribeTrack(this@TrackingPresenter, trackingAction, extraTrackingObject, extraDataMapping)

    fun <T> Observable<T>.onEmptyTrack(
        trackingAction: TrackingElementAction,
        extraTrackingObject: Single<Trackable>?,
        extraDataMapping: (MutableMap<String, Any>.() -> Unit)?
    ): Observable<T> = onEmptyTrack(this@TrackingPresenter, trackingAction, extraTrackingObject, extraDataMapping)

    fun <T> Observable<T>.onNextTrack(
        trackingAction: TrackingElementAction,
        extraTrackingObjectGenerator: ((T) -> Single<Trackable>)? = null,
        extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))? = null
    ): Observable<T> = onNextTrack(this@TrackingPresenter, trackingAction, extraTrackingObjectGenerator, extraDataMapping)

    /**
     * The action generator comes last so it can be a trailing lambda that builds the action from
     * each item.
     */
    fun <T> Observable<T>.onNextTrack(
        extraTrackingObjectGenerator: ((T) -> Single<Trackable>)? = null,
        extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))? = null,
        trackingActionGenerator: (T) -> TrackingElementAction
    ): Observable<T> = onNextTrack(this@TrackingPresenter, extraTrackingObjectGenerator, extraDataMapping, trackingActionGenerator)

    // Tracks each emitted item together with whether the device is currently offline
    fun <T> Observable<T>.onNextTrackWithNetworkInfo(
        currentConnection: Single<Boolean>,
        trackingAction: (T) -> TrackingElementAction,
        extraTrackingObject: Single<Trackable>? = null,
        extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))? = null
    ): Observable<T> = switchMapSingle { data ->
        currentConnection.map { isConnected ->
            trackAction(
                trackingAction(data),
                extraTrackingObject,
                extraDataMapping = {
                    extraDataMapping?.invoke(data)?.invoke(this)
                    this[InputIdentifier.ExtraData.IS_OFFLINE.trackingValue] = !isConnected
                }
            )
            // switchMapSingle drops a pending connection check when a newer item arrives, and
            // returning data passes each item on unchanged. The caller's mapping runs first, so
            // IS_OFFLINE always ends as !isConnected; isConnected false gives true.
            data
        }
    }
}
