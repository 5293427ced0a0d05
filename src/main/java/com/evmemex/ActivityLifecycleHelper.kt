/*
 * Republishes the lifecycle callbacks of every activity as ActivityEvent values once init has
 * registered them. Each event goes both to one app-wide subject and to a per-activity subject that
 * lives from create until destroy, and lifecycle() hands out read-only views of either. A set kept
 * in start order backs the visibility flags and visibleActivity.
 */
package com.evmemex

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.WeakReference

object ActivityLifecycleHelper {

    /**
     * Whether at least one activity is in started state.
     */
    var appVisible = false
        private set
    var appWasEverVisible = false
        private set

    /**
     * This subject is never completed; as a BehaviorSubject it replays the latest event of any
     * activity to each new subscriber.
     */
    private val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()
    /**
     * Entries exist only from onActivityCreated to onActivityDestroyed, so the later callbacks
     * need init to have run before the activity was created.
     */
    private val lifecycleSubjects = mutableMapOf<Activity, BehaviorSubject<ActivityEvent>>()
    /**
     * Insertion order follows the most recent start, so the last element is the activity started
     * latest.
     */
    private val activityStack = linkedSetOf<Activity>()

    /**
     * Whether at least one activity is marked as started.
     */
    val anyActivityVisible: Boolean get() = activityStack.isNotEmpty()

    val visibleActivity: Activity? get() = activityStack.lastOrNull()

    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks(callbacks)
    }

    fun lifecycle(activity: Activity? = null): Observable<ActivityEvent> {
        // Uses the activity's own subject when one exists and the app-wide one otherwise; hide
        // stops callers from pushing events.
        var observable = activity?.let { lifecycleSubjects[it] }?.hide() ?: lifecycleSubject.hide()
        activity?.also {
            val reference = WeakReference<Activity?>(it)
            // Keeps an event only while its weakly held activity is still reachable and equals the
            // requested one; events whose activity was collected are dropped.
            observable = observable.filter { event ->
                event.weakActivity.get()?.let { eventActivity -> eventActivity == reference.get() } ?: false
            }
        }
        return observable
    }

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            lifecycleSubject.onNext(ActivityEvent.Create(activity))
            lifecycleSubjects[activity] = BehaviorSubject.create<ActivityEvent>()
                .apply { onNext(ActivityEvent.Create(activity)) }
        }

        override fun onActivityStarted(activity: Activity) {
            appVisible = true
            appWasEverVisible = true
            lifecycleSubject.onNext(ActivityEvent.Start(activity))
            lifecycleSubjects[activity]!!.onNext(ActivityEvent.Start(activity))

            // Removing first moves an activity that is already present to the end: if A and then B
            // start, and A restarts, the order becomes B, A.
            activityStack.remove(activity)
            activityStack.add(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            lifecycleSubject.onNext(ActivityEvent.Resume(activity))
            lifecycleSubjects[activity]!!.onNext(ActivityEvent.Resume(activity))
        }

        override fun onActivityPaused(activity: Activity) {
            lifecycleSubject.onNext(ActivityEvent.Pause(activity))
            lifecycleSubjects[activity]!!.onNext(ActivityEvent.Pause(activity))
        }

        override fun onActivityStopped(activity: Activity) {
            activityStack.remove(activity)
            // The stack is updated before Stop is emitted, so subscribers already see the new
            // visibility.
            appVisible = activityStack.isNotEmpty()

            lifecycleSubject.onNext(ActivityEvent.Stop(activity))
            lifecycleSubjects[activity]!!.onNext(ActivityEvent.Stop(activity))
        }

        override fun onActivityDestroyed(activity: Activity) {
            lifecycleSubject.onNext(ActivityEvent.Destroy(activity))
            lifecycleSubjects[activity]!!.apply {
                onNext(ActivityEvent.Destroy(activity))
                // Completes the per-activity stream so its subscribers finish, and then the entry
                // is dropped so the map no longer holds the activity.
                onComplete()
            }
            lifecycleSubjects.remove(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    sealed class ActivityEvent(activity: Activity) {
        /**
         * Held weakly so that events kept by the subjects do not hold on to a destroyed activity.
         */
        val weakActivity = WeakReference(activity)

        class Create(activity: Activity) : ActivityEvent(activity)
        class Start(activity: Activity) : ActivityEvent(activity)
        class Resume(activity: Activity) : ActivityEvent(activity)
        class Pause(activity: Activity) : ActivityEvent(activity)
        class Stop(activity: Activity) : ActivityEvent(activity)
        class Destroy(activity: Activity) : ActivityEvent(activity)
    }
}
