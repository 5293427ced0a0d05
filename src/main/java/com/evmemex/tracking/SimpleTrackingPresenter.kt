/*
 * Turns a bound element into a tracking object and sends screen views and events to the injected
 * Tracking service. provideTrackable must run before an event can go out, because track reads the
 * latest tracking object from a replaying subject. A later call replaces that object for future
 * events only. Actions that have no screen name get the current one when the event is sent.
 */
package com.evmemex.tracking

import com.evmemex.di.providerDelegate
import com.evmemex.rx.toPair
import com.evmemex.tracking.providers.TrackingObjectProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class SimpleTrackingPresenter<E : Trackable>(
    private val screenNameFunc: () -> ScreenName?,
    override val shouldTrackScreenBinds: Boolean = true,
    override val extraScreenProperties: ((MutableMap<String, Any>) -> Unit)? = null
) : TrackingPresenter<E> {

    constructor(
        screenName: ScreenName?,
        shouldTrackScreenBinds: Boolean = true,
        extraScreenProperties: ((MutableMap<String, Any>) -> Unit)? = null
    ) : this({ screenName }, shouldTrackScreenBinds, extraScreenProperties)

    private val trackingObjectProvider: TrackingObjectProvider by providerDelegate()
    private val tracking: Tracking by providerDelegate()

    /**
     * Keeps only the latest tracking object and replays it to each new subscriber, so every track
     * call reuses the last provided element.
     */
    private val trackingObjectSubject = BehaviorSubject.create<TrackingElementObject>()
    /**
     * Throws if the function returns null, whereas trackScreen simply skips the screen in that
     * case.
     */
    override val screenName: ScreenName
        get() = screenNameFunc()!!

    override fun provideTrackable(element: E) {
        trackingObjectProvider.toTrackingObject(element).let {
            trackingObjectSubject.onNext(it)
        }
    }

    override fun trackScreen() {
        if (shouldTrackScreenBinds) {
            screenNameFunc()?.let { sn ->
                tracking.screen(TrackingScreen(
                    screenName = sn,
                    dataMapping = extraScreenProperties ?: { }
                ))
            }
        }
    }

    override fun track(
        trackingAction: Single<TrackingElementAction>,
        extraTrackingObject: Single<Trackable>?,
        extraDataMapping: (MutableMap<String, Any>) -> Unit
    ): Disposable {

        // Builds a list of one or two objects: the subject's current object first, then the
        // converted extra object if one was given. It waits until an element has been provided.
        val accountConcat = trackingObjectSubject.firstOrError().toObservable().let { obs ->
            extraTrackingObject?.let { eto ->
                obs.concatWith(eto.map { trackingObjectProvider.toTrackingObject(it) }.toObservable())
            } ?: obs
        }.toList()

        return trackWithObjects(trackingAction, accountConcat, extraDataMapping)
    }

    private fun trackWithObjects(
        trackingAction: Single<TrackingElementAction>,
        trackingObjects: Single<List<TrackingElementObject>>,
        extraDataMapping: (MutableMap<String, Any>) -> Unit
    ): Disposable {
        // The event is sent only when both the action and the object list have emitted. Disposing
        // the result before then cancels it.
        return trackingAction.zipWith(trackingObjects, toPair())
            .subscribe { (action, to) ->
                if (action.screenName == null) {
                    // This changes the caller's action object directly.
                    action.screenName = screenNameFunc()
                }
                tracking.track(
                    TrackingEvent.eventFor(
                        *to.toTypedArray(),
                        action = action,
                        dataMapping = { @Suppress("UNCHECKED_CAST") extraDataMapping(it as MutableMap<String, Any>) }
                    )
                )
            }
    }
}
