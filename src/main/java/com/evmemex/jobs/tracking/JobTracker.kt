/*
 * Presents job tracking by wrapping a SimpleTrackingPresenter built with the given screen name and
 * forwarding every TrackingPresenter member to it. init() hands the JobTrackable singleton to the
 * presenter once, guarded by the isInitialized flag. The Observable extension overrides reach the
 * presenter's own member extensions through with(presenter). The screen properties, screen name
 * and bind flag are read from the presenter on each access rather than cached.
 */
package com.evmemex.jobs.tracking

import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Trackable
import com.evmemex.tracking.TrackingElementAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class JobTracker(
    screenName: ScreenName
) : TrackingPresenter<JobTracker.JobTrackable> {

    /**
     * Single trackable for this presenter, built from the string "job" and an empty lambda, and
     * provided by init().
     */
    object JobTrackable : TrackingObject.ExternalTrackingObject("job", {})

    /**
     * Only the first call provides JobTrackable, and later calls return early, so repeated calls
     * never provide it twice.
     */
    fun init() {
        if (!isInitialized) {
            provideTrackable(JobTrackable)
            isInitialized = true
        }
    }

    private val presenter = SimpleTrackingPresenter<JobTrackable>(screenName = screenName)
    /**
     * Becomes true after the first init(), and nothing in this class resets it.
     */
    private var isInitialized = false

    /**
     * A null extraScreenProperties on the presenter is replaced by an empty block, so callers
     * always get a non-null lambda that adds nothing.
     */
    override val extraScreenProperties: MutableMap<String, Any>.() -> Unit
        get() = presenter.extraScreenProperties ?: {}
    override val screenName: ScreenName
        get() = presenter.screenName
    override val shouldTrackScreenBinds: Boolean
        get() = presenter.shouldTrackScreenBinds

    /**
     * with(presenter) makes the presenter the innermost receiver, so the inner call binds to its
     * member extension with this Observable as the extension receiver instead of recursing into
     * this override; the other Observable overrides rely on the same pattern.
     */
    override fun <T> Observable<T>.onEmptyTrack(
        trackingAction: TrackingElementAction,
        extraTrackingObject: Single<Trackable>?,
        extraDataMapping: (MutableMap<String, Any>.() -> Unit)?
    ): Observable<T> = with(presenter) {
        onEmptyTrack(
            trackingAction = trackingAction,
            extraTrackingObject = extraTrackingObject,
            extraDataMapping = extraDataMapping
        )
    }

    override fun <T> Observable<T>.onNextTrack(
        trackingAction: TrackingElementAction,
        extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
        extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))?
    ): Observable<T> = with(presenter) {
        onNextTrack(
            trackingAction = trackingAction,
            extraTrackingObjectGenerator = extraTrackingObjectGenerator,
            extraDataMapping = extraDataMapping
        )
    }

    /**
     * Unlike the overload above, the action is computed for each emitted item by
     * trackingActionGenerator rather than fixed up front.
     */
    override fun <T> Observable<T>.onNextTrack(
        extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
        extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))?,
        trackingActionGenerator: (T) -> TrackingElementAction
    ): Observable<T> = with(presenter) {
        onNextTrack(
            extraTrackingObjectGenerator = extraTrackingObjectGenerator,
            extraDataMapping = extraDataMapping,
            trackingActionGenerator = trackingActionGenerator
        )
    }

    override fun <T> Observable<T>.onNextTrackWithNetworkInfo(
        currentConnection: Single<Boolean>,
        trackingAction: (T) -> TrackingElementAction,
        extraTrackingObject: Single<Trackable>?,
        extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))?
    ): Observable<T> = with(presenter) {
        onNextTrackWithNetworkInfo(
            currentConnection = currentConnection,
            trackingAction = trackingAction,
            extraTrackingObject = extraTrackingObject,
            extraDataMapping = extraDataMapping
        )
    }

    override fun <T> Observable<T>.onSubscribeTrack(
        trackingAction: TrackingElementAction,
        extraTrackingObject: Single<Trackable>?,
        extraDataMapping: (MutableMap<String, Any>.() -> Unit)?
    ): Observable<T> = with(presenter) {
        onSubscribeTrack(
            trackingAction = trackingAction,
            extraTrackingObject = extraTrackingObject,
            extraDataMapping = extraDataMapping
        )
    }

    /**
     * Also reached through init(). It forwards any element straight to the presenter without
     * touching isInitialized.
     */
    override fun provideTrackable(element: JobTrackable) {
        presenter.provideTrackable(element)
    }

    override fun track(
        trackingAction: Single<TrackingElementAction>,
        extraTrackingObject: Single<Trackable>?,
        extraDataMapping: MutableMap<String, Any>.() -> Unit
    ): Disposable = presenter.track(
        trackingAction = trackingAction,
        extraTrackingObject = extraTrackingObject,
        extraDataMapping = extraDataMapping
    )

    /**
     * The presenter names this argument action, so it is passed by that name.
     */
    override fun trackAction(
        trackingAction: TrackingElementAction,
        extraTrackingObject: Single<Trackable>?,
        extraDataMapping: MutableMap<String, Any>.() -> Unit
    ): Disposable = presenter.trackAction(
        action = trackingAction,
        extraTrackingObject = extraTrackingObject,
        extraDataMapping = extraDataMapping
    )

    override fun trackScreen() {
        presenter.trackScreen()
    }
}
