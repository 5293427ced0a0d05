/*
 * Shows tap-target spotlights, one at a time, on the screen of a single Conductor controller, and
 * records each one shown as seen. Call setBaseController once and loadForScreenName before the
 * controller enters. When the enter transition finishes, startup builds a priority queue from the
 * loaded spotlights, the stored seen record and the feature flags. consume then takes the head of
 * the queue, finds its target view and either shows it or waits for a layout pass or an idle
 * scroll. Showing a spotlight clears the queue, so each startup run shows at most one.
 */
package com.evmemex.spotlight

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.getkeepsafe.taptargetview.I2GViewTapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.evmemex.Ui
import com.evmemex.controller.BaseController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.allowed
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.toPair
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.utils.bindTypeface
import com.evmemex.widget.isAttachedToWindowCompat
import com.evmemex.widget.isFullyVisible
import com.evmemex.widget.onNextGlobalLayout
import com.evmemex.widget.getRecyclerViewParent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.PriorityQueue
import java.util.Queue
import timber.log.Timber

internal class SimpleSpotlightController : SpotlightController {
    private lateinit var screenName: ScreenName
    private lateinit var controller: BaseController<*>
    /**
     * Created in loadForScreenName; displaySpotlight uses it without checking, so no spotlight can
     * be shown before loadForScreenName runs.
     */
    private lateinit var trackingPresenter: TrackingPresenter<in TrackingObject.Spotlight>
    private var currentSpotlight: TapTargetView? = null
    /**
     * Set to true only when a startup run delivers its queue, and set to false by shutdown.
     * consume and reload do nothing while it is false.
     */
    private var running = false
    private var startupDisposable: Disposable? = null
    /**
     * At most one scroll listener is kept here, so it can be removed when consume replaces it or
     * when shutdown runs.
     */
    private var scrollListener: Pair<RecyclerView, RecyclerView.OnScrollListener>? = null

    private val featureDao: FeatureDao by LazyInjector.instance()

    private val preferenceDao: PreferenceDao by LazyInjector.instance()

    /**
     * replay(1) with autoConnect reads the preference once, on the first subscription, then gives
     * the latest value to later subscribers. Both startup and markSeen read it this way.
     */
    private val seenSpotlight: Observable<SeenSpotlight> by lazy {
        preferenceDao.get(I2GPreference.SEEN_SPOTLIGHT)
            .async(I2GSchedulers.looperComputation)
            .takeResults()
            .replay(1)
            .autoConnect()
    }

    private val rawSpotlights: MutableList<Spotlight> = mutableListOf()

    /**
     * The comparator puts lower priority values first. For example, entry points with priorities 1
     * and 3 are polled in the order 1, then 3. A requeued entry goes back to its ranked place, so
     * it is usually polled again next.
     */
    private val spotlights: Queue<Pair<Spotlight.EntryPoint, Spotlight>> =
        PriorityQueue<Pair<Spotlight.EntryPoint, Spotlight>>(5, Comparator { o1, o2 -> (o1.first.priority - o2.first.priority) })

    /**
     * Holds views for TargetType.View entry points through weak references, so this map does not
     * keep those views alive. shutdown clears it.
     */
    internal val targets: MutableMap<Spotlight, WeakReference<View>> = mutableMapOf()

    private val typefaceSemibold by bindTypeface(Typeface.DEFAULT)
    private val typefaceBold by bindTypeface(Typeface.DEFAULT_BOLD)

    override fun setBaseController(controller: BaseController<*>) {
        // A second call throws, so one instance never listens to two controllers.
        if (::controller.isInitialized) throw RuntimeException("[SPOTLIGHT] Cannot initialize SpotlightController twice")
        this.controller = controller
        controller.addLifecycleListener(object : Controller.LifecycleListener() {
            override fun onChangeStart(controller: Controller, changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
                super.onChangeStart(controller, changeHandler, changeType)
                // Any change that is not an enter tears down the queue, listeners and visible
                // spotlight as soon as the exit begins.
                if (!changeType.isEnter) shutdown()
            }

            override fun onChangeEnd(controller: Controller, changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
                super.onChangeEnd(controller, changeHandler, changeType)
                // Startup waits until the enter transition has ended, so target views are in place
                // when they are looked up.
                if (changeType.isEnter) startup()
            }
        })
    }

    override fun loadForScreenName(screenName: ScreenName) {
        this.screenName = screenName
        // Replaces the candidates, but an already running queue keeps its entries until startup
        // runs again.
        rawSpotlights.clear()
        rawSpotlights.addAll(SpotlightEnum.forScreenName(screenName))
        trackingPresenter = SimpleTrackingPresenter(screenName, false)
    }

    override fun reload() {
        // Rebuilds the queue only while running, so reload before the first enter, or after an
        // exit, does nothing.
        if (running) startup()
    }

    private fun startup() {
        // Check that it was initialized
        if (!::screenName.isInitialized) {
            Timber.w("[SPOTLIGHT] Skipping startup since we don't have a ScreenName yet")
            return
        }

        if (rawSpotlights.isEmpty()) {
            Timber.d("[SPOTLIGHT] Nothing loaded, skipping startup.")
            return
        }

        // Disposing the previous run stops two pipelines from both refilling the queue.
        startupDisposable?.dispose()
        // firstElement takes one snapshot of the candidate list and the seen record; later changes
        // to either do not retrigger this run.
        startupDisposable = Observable.combineLatest(
            Observable.just(rawSpotlights),
            seenSpotlight,
            toPair()
        ).firstElement()
            .observeOn(I2GSchedulers.looperComputation)
            .filter {
                // If the seen record says nothing may show on this screen, the Maybe completes
                // empty and running stays false.
                val result = it.second.canDisplay(screenName)
                Timber.d("[SPOTLIGHT] Can display for $screenName? $result")
                result
            }
            .flatMap {
                val (list, seenSpotlight) = it

                featureDao.allByFeatureKeys(list.map { it.featureName })
                    .async(I2GSchedulers.looperComputation)
                    .takeResults()
                    .map { Triple(list, it, seenSpotlight) }
                    .firstElement()
            }
            .map {
                val (list, features, seenSpotlight) = it
                // Drops spotlights already seen, spotlights with no matching feature and
                // spotlights whose feature is not allowed for their toggle. Each remaining one is
                // paired with its entry point for this screen. The !! throws if a loaded spotlight
                // has no entry point for screenName.
                list.mapNotNull {
                    if (seenSpotlight.isSeen(it)) {
                        null
                    } else {
                        val toggle = com.evmemex.datastore.model.Feature.Toggle.fromValue(it.featureToggle)
                        features.find { feature -> feature._name == it.featureName }
                            ?.takeIf { feature ->
                                feature.allowed(toggle)
                            }
                            ?.let { _ ->
                                it.entryPoints[screenName]!! to it
                            }
                    }
                }
            }
            .subscribe {
                // The queue is replaced, not merged, before consume runs.
                spotlights.clear()
                spotlights.addAll(it)
                running = true
                consume()
            }
    }

    private fun shutdown() {
        // running is cleared first, so any consume call already posted returns at once.
        running = false
        startupDisposable?.dispose()
        startupDisposable = null
        scrollListener?.let { (rv, listener) -> rv.removeOnScrollListener(listener) }
        scrollListener = null
        currentSpotlight?.dismiss(false)
        targets.clear()
        resetAll()
    }

    internal fun consumeOnNextGlobalLayout() {
        // If the controller has no view, nothing is scheduled and the entry waits until something
        // calls consume again.
        controller.view?.onNextGlobalLayout { consume() }
    }

    internal fun consume() {
        Ui.execute {
            // Both guards run before polling, so an early call never removes an entry from the
            // queue.
            if (!running) {
                Timber.d("[SPOTLIGHT] Called consume() while not running.")
                return@execute
            }

            // Are we already displaying one? We only want to display one at a time
            if (currentSpotlight != null) {
                Timber.w("[SPOTLIGHT] We are already displaying a spotlight, skip this call")
                return@execute
            }

            // pick one to execute
            spotlights.poll()
                ?.let {
                    val (spotlightEntryPoint, spotlight) = it
                    Timber.d("[SPOTLIGHT] Found spotlight: $spotlight")

                    var targetView: View? = null
                    // The view is looked up in one of three ways: from targets, by view id in the
                    // controller, or by menu item id in the toolbar. A missing toolbar gives null.
                    when (val targetType = spotlightEntryPoint.targetType) {
                        is Spotlight.TargetType.View -> targetView = targets[spotlight]?.get()
                        is Spotlight.TargetType.ViewId -> targetView = controller.findViewById(targetType.viewId)
                        is Spotlight.TargetType.MenuItem -> targetView = controller.toolbar?.findViewById(targetType.menuItemId)
                    }

                    // If not available, requeue; we'll retry on the next layout pass.
                    if (targetView == null) {
                        Timber.w("[SPOTLIGHT] Target view for spotlight $spotlight not available yet, let's try again soon...")
                        spotlights.offer(spotlightEntryPoint to spotlight)
                        consumeOnNextGlobalLayout()
                    } else if (!targetView.isShown) {
                        Timber.w("[SPOTLIGHT] Target view for spotlight $spotlight not visible, skip to the next one")
                        Ui.post { consume() }
                    } else {
                        targetView.getRecyclerViewParent().let { recyclerView ->
                            // Are we inside a RecyclerView, and is the recycler view scrolling? or are we not fully visible?
                            if (recyclerView == null) {
                                if (!targetView.isAttachedToWindowCompat) {
                                    Timber.d("[SPOTLIGHT] not inside RecyclerView, and not attached to window - try again later")
                                    spotlights.offer(spotlightEntryPoint to spotlight)
                                    consumeOnNextGlobalLayout()
                                } else {
                                    // Display the spotlight
                                    displaySpotlight(targetView, spotlight)
                                }
                            } else if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE
                                || !targetView.isAttachedToWindowCompat
                                || !targetView.isFullyVisible) {
                                Timber.d("[SPOTLIGHT] inside RecyclerView - we need to listen for scroll events...")
                                spotlights.offer(spotlightEntryPoint to spotlight)
                                scrollListener?.let { (rv, listener) -> rv.removeOnScrollListener(listener) }
                                val listener = object : RecyclerView.OnScrollListener() {
                                    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                                        // If scrolling finished and the view is attached to the window and its fully visible
                                        if (newState == RecyclerView.SCROLL_STATE_IDLE && targetView.isAttachedToWindowCompat && targetView.isFullyVisible) {
                                            rv.removeOnScrollListener(this)
                                            scrollListener = null
                                            consume()
                                        }
                                    }
                                }
                                recyclerView.addOnScrollListener(listener)
                                scrollListener = recyclerView to listener
                            } else {
                                displaySpotlight(targetView, spotlight)
                            }
                        }
                    }
                }
        }
    }

    internal fun displaySpotlight(targetView: View, spotlight: Spotlight) {
        // The presented event is tracked before the view is built, with this spotlight as the
        // trackable object.
        trackingPresenter.provideTrackable(TrackingObject.Spotlight(spotlight.identifier))
        trackingPresenter.trackAction(TrackingAction.Presented())
        currentSpotlight = TapTargetView.showFor(controller.activity,
            I2GViewTapTarget(targetView, spotlight.title, spotlight.description)
                .apply {
                    // Drawables
                    outerCircleColor(R.color.blue_black)
                    tintTarget(false)
                    transparentTarget(true)

                    // Typeface

                    textColor(R.color.white)
                    titleTypeface(typefaceBold)
                    titleTextSize(22)
                    descriptionTextAlpha(1.0f)
                    descriptionTypeface(typefaceSemibold)
                    descriptionTextSize(16)

                    // Misc
                    cancelable(spotlight.cancelable)
                }, object : TapTargetView.Listener() {
                // Lets onTargetDismissed tell a tap on the target apart from other dismissals.
                private var targetClicked = false

                override fun onTargetClick(view: TapTargetView) {
                    targetClicked = true
                    super.onTargetClick(view)
                }

                override fun onTargetDismissed(view: TapTargetView, userInitiated: Boolean) {
                    super.onTargetDismissed(view, userInitiated)
                    // Cleared first, so the consume posted below is not blocked by the
                    // one-at-a-time guard.
                    currentSpotlight = null

                    // Handle the target click, otherwise treat it as a dismissal
                    if (userInitiated && targetClicked) {
                        trackingPresenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.LAUNCH_FEATURE))
                        spotlight.action.invoke(targetView)
                    } else {
                        trackingPresenter.trackAction(TrackingAction.Dismissed())
                        // Run consume on the next turn of the loop
                        Ui.post { consume() }
                    }
                }
            }
        )

        // The spotlight is marked seen as soon as it is shown, so a dismissal without a tap also
        // counts as seen.
        markSeen(spotlight)

        // Clear out the remaining queued spotlights
        resetAll()
    }

    private fun markSeen(spotlight: Spotlight) {
        // Takes the cached seen record and marks this spotlight for the current screen. The whole
        // record is then written back to the preference without waiting for the write to finish.
        seenSpotlight.firstOrError()
            .subscribe { seen ->
                with(seen) {
                    markSeen(screenName, spotlight)
                    preferenceDao.put(I2GPreference.SEEN_SPOTLIGHT, this)
                        .asyncSubscribe()
                }
            }
    }

    private fun resetAll() {
        // Only the queue is cleared; targets, the scroll listener and any visible spotlight are
        // left alone.
        spotlights.clear()
    }
}
