/*
 * Shows anchored tooltips over the views of one Conductor controller, from two queues: auto
 * tooltips, loaded ahead and filtered against a stored seen set each time the controller enters,
 * and manual tooltips, shown on demand as a numbered sequence. Each queue is drained one tooltip
 * per pass: a pass polls a tooltip, resolves its anchor view, and then either shows it or
 * re-queues it and waits for a layout pass or for a RecyclerView to settle. Only one SimpleTooltip
 * is held in currentTooltip, and its dismissal or CTA click starts the next pass.
 * setBaseController must run before anything reads controller, and lifecycle callbacks start or
 * stop the auto queue. Presented, Dismissed and CtaClicked events go out through actions().
 */
package com.evmemex.tooltip

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.google.android.material.button.MaterialButton
import com.evmemex.StringInfo
import com.evmemex.Ui
import com.evmemex.bindColorFromAttribute
import com.evmemex.bindDimenPixelSize
import com.evmemex.controller.BaseController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.ProviderInstance
import com.evmemex.di.getDI
import com.evmemex.jobs.R
import com.evmemex.preference.I2GPreference
import com.evmemex.rebar.ui.components.message.TooltipContent
import com.evmemex.rebar.ui.components.message.TooltipContentData
import com.evmemex.rx.I2GSchedulers
import com.evmemex.widget.centerLocationInWindow
import com.evmemex.widget.getRecyclerViewParent
import com.evmemex.widget.isAttachedToWindowCompat
import com.evmemex.widget.isFullyVisible
import com.evmemex.widget.onNextGlobalLayout
import com.jakewharton.rxrelay2.PublishRelay
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import java.lang.ref.WeakReference
import java.util.LinkedList
import timber.log.Timber

class SimpleTooltipController : TooltipController {

    init {
        getDI()
    }

    private val preferenceDao: PreferenceDao by ProviderInstance { it.getDI().instanceFromType() }

    private lateinit var controller: BaseController<*>

    /**
     * Reads the SEEN_TOOLTIP preference on looperComputation. replay(1).autoConnect() connects on
     * the first subscriber and hands the cached latest value to later ones, so startAutoTooltips
     * and markSeen share one read.
     */
    private val seenTooltip by lazy {
        preferenceDao.get(I2GPreference.SEEN_TOOLTIP)
            .async(I2GSchedulers.looperComputation)
            .takeResults()
            .replay(1)
            .autoConnect()
    }

    /**
     * Gate shared by both consume paths. It is set by startAutoTooltips' result and by show(), and
     * cleared only in shutdown().
     */
    private var running = false
    /**
     * Pending seen-filter for the auto queue. It is disposed on restart and on shutdown so a late
     * result cannot refill the queue after the controller has left.
     */
    private var startupDisposable: Disposable? = null
    /**
     * The single scroll listener waiting on an auto anchor, paired with its RecyclerView so it can
     * be removed when it is replaced or on shutdown. Manual scroll listeners are not tracked here.
     */
    private var autoScrollListener: Pair<RecyclerView, RecyclerView.OnScrollListener>? = null

    /**
     * rawAutoTooltips keeps the loaded list across enters; autoTooltips is the working queue
     * rebuilt from it at each enter.
     */
    private val rawAutoTooltips = mutableListOf<Tooltip>()
    private val autoTooltips = LinkedList<Tooltip>()

    private val manualTooltips = LinkedList<Tooltip>()

    /**
     * Fixed when show() runs. It is compared with the remaining queue size to number the steps.
     */
    private var totalManualTooltips = 0

    /**
     * Anchors for DynamicView tooltips, held through WeakReference; a cleared reference resolves
     * to no anchor. The map is emptied on shutdown.
     */
    private val anchors = mutableMapOf<Tooltip, WeakReference<View>>()

    /**
     * Non-null while a tooltip is on screen; both consume paths return early while it is set.
     */
    private var currentTooltip: SimpleTooltip? = null

    /**
     * PublishRelay: events reach only current subscribers and are not replayed.
     */
    private val actionRelay = PublishRelay.create<TooltipController.ActionEvent>()

    override fun setBaseController(controller: BaseController<*>) {
        // A second call throws, so each instance serves exactly one controller.
        if (::controller.isInitialized) {
            throw RuntimeException("[TOOLTIP] Cannot initialize TooltipController twice")
        }
        this.controller = controller

        controller.addLifecycleListener(object : Controller.LifecycleListener() {
            override fun onChangeStart(
                controller: Controller,
                changeHandler: ControllerChangeHandler,
                changeType: ControllerChangeType
            ) {
                super.onChangeStart(controller, changeHandler, changeType)
                // On a non-enter change (the controller is leaving), everything stops before the
                // transition, so no tooltip stays over the outgoing view.
                if (!changeType.isEnter) {
                    shutdown()
                }
            }

            override fun onChangeEnd(
                controller: Controller,
                changeHandler: ControllerChangeHandler,
                changeType: ControllerChangeType
            ) {
                super.onChangeEnd(controller, changeHandler, changeType)
                // Auto tooltips start only after an enter transition ends, once the controller's
                // views are in place.
                if (changeType.isEnter) {
                    startAutoTooltips()
                }
            }
        })
    }

    /**
     * Only replaces the list. The new tooltips are picked up at the next enter through
     * startAutoTooltips.
     */
    override fun loadAutoTooltips(tooltips: List<Tooltip>) {
        rawAutoTooltips.clear()
        rawAutoTooltips.addAll(tooltips)
    }

    /**
     * A null view unregisters the anchor. A new auto anchor triggers a pass, because an auto
     * tooltip re-queued for lack of an anchor may now resolve; manual tooltips are not retried
     * here.
     */
    override fun registerDynamicAnchorView(tooltip: Tooltip, anchorView: View?, isAuto: Boolean) {
        if (anchorView != null) {
            anchors[tooltip] = WeakReference(anchorView)
            if (isAuto) {
                consumeAutoTooltips()
            }
        } else {
            anchors.remove(tooltip)
        }
    }

    private fun startAutoTooltips() {
        if (rawAutoTooltips.isEmpty()) {
            Timber.d("[TOOLTIP] Nothing loaded, skipping auto tooltips.")
            return
        }

        startupDisposable?.dispose()
        // Takes the first seen set and drops tooltips already seen. Example: raw [A, B, C] with B
        // seen gives the queue [A, C].
        startupDisposable = Observables.combineLatest(Observable.just(rawAutoTooltips), seenTooltip)
            .firstElement()
            .observeOn(I2GSchedulers.looperComputation)
            .map { (tooltips, seenTooltip) ->
                tooltips.filterNot(seenTooltip::isSeen)
            }
            .subscribe {
                autoTooltips.clear()
                autoTooltips.addAll(it)
                running = true
                consumeAutoTooltips()
            }
    }

    private fun shutdown() {
        running = false
        startupDisposable?.dispose()
        startupDisposable = null
        // Dismissing currentTooltip runs its onDismissListener, and any pass that listener posts
        // returns at once because running is already false. manualTooltips is left as is.
        autoScrollListener?.let { (rv, listener) -> rv.removeOnScrollListener(listener) }
        autoScrollListener = null
        currentTooltip?.dismiss()
        anchors.clear()
        autoTooltips.clear()
    }

    private fun consumeAutoTooltipsOnNextGlobalLayout() {
        // Retries once, after the next global layout. If the controller has no view, nothing is
        // scheduled.
        controller.view?.onNextGlobalLayout {
            consumeAutoTooltips()
        }
    }

    private fun consumeAutoTooltips() {
        Ui.execute {
            if (!running) {
                Timber.d("[TOOLTIP] Called consumeAutoTooltips() while not running.")
                return@execute
            }

            // Auto and manual tooltips share this slot, so a visible manual tooltip also holds
            // back the auto queue.
            if (currentTooltip != null) {
                Timber.d("[TOOLTIP] We are already displaying a tooltip, skip this call")
                return@execute
            }

            // poll() removes the head; an empty queue ends the pass without doing anything.
            autoTooltips.poll()?.also { autoTooltip ->
                Timber.d("[TOOLTIP] Found auto tooltip: $autoTooltip")

                // Try to find anchor view with given id
                val anchorView = findAnchorView(autoTooltip)

                if (anchorView == null) {
                    Timber.d("[TOOLTIP] Anchor view for auto tooltip $autoTooltip not available yet, let's try again soon...")
                    // offer() appends to the tail, so a tooltip whose anchor is missing moves
                    // behind the others instead of blocking them.
                    autoTooltips.offer(autoTooltip)
                    consumeAutoTooltipsOnNextGlobalLayout()
                    return@execute
                }

                // A hidden anchor drops the tooltip for this enter; it is not re-queued, and the
                // next tooltip is tried on a posted pass.
                if (!anchorView.isShown) {
                    Timber.d("[TOOLTIP] Anchor view for auto tooltip $autoTooltip not visible, skip to the next one")
                    Ui.post {
                        consumeAutoTooltips()
                    }
                    return@execute
                }

                val recyclerView = anchorView.getRecyclerViewParent()

                // Outside a RecyclerView, an attached anchor is shown at once; otherwise the
                // tooltip waits for the next layout. Inside one, the list must be idle and the
                // anchor attached and fully visible.
                when {
                    recyclerView == null -> {
                        if (!anchorView.isAttachedToWindowCompat) {
                            Timber.d("[TOOLTIP] auto tooltip is not inside RecyclerView, and not attached to window - try again later")
                            autoTooltips.offer(autoTooltip)
                            consumeAutoTooltipsOnNextGlobalLayout()
                        } else {
                            displayAutoTooltip(anchorView, autoTooltip)
                        }
                    }

                    // Wait for scroll events until the anchor is fully visible
                    recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE ||
                            !anchorView.isAttachedToWindowCompat ||
                            !anchorView.isFullyVisible -> {
                        Timber.d("[TOOLTIP] auto tooltip inside RecyclerView - we need to listen for scroll events...")
                        autoTooltips.offer(autoTooltip)
                        // Only one auto listener is kept, so any earlier one is removed before the
                        // new one is added. Unlike the manual path, this path does not scroll the
                        // list; it waits for the user to scroll.
                        autoScrollListener?.let { (rv, listener) -> rv.removeOnScrollListener(listener) }
                        val listener = object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                if (newState == RecyclerView.SCROLL_STATE_IDLE && anchorView.isAttachedToWindowCompat && anchorView.isFullyVisible) {
                                    recyclerView.removeOnScrollListener(this)
                                    autoScrollListener = null
                                    consumeAutoTooltips()
                                }
                            }
                        }
                        recyclerView.addOnScrollListener(listener)
                        autoScrollListener = recyclerView to listener
                    }
                    else -> {
                        displayAutoTooltip(anchorView, autoTooltip)
                    }
                }
            }
        }
    }

    private fun displayAutoTooltip(anchorView: View, autoTooltip: Tooltip) {
        anchorView.showTooltip(
            tooltip = autoTooltip,
            isAuto = true
        )
        // Marked seen when shown, so the next enter filters it out even if the user never
        // interacts with it.
        markSeen(autoTooltip)
    }

    @SuppressLint("CheckResult")
    private fun markSeen(tooltip: Tooltip) {
        // Adds the tooltip to the cached seen value and writes the result back. The subscription
        // is not kept, hence the CheckResult suppression.
        seenTooltip.firstOrError()
            .subscribe { tooltips ->
                preferenceDao.put(I2GPreference.SEEN_TOOLTIP, tooltips.markSeen(tooltip)).asyncSubscribe()
            }
    }

    override fun show(tooltips: List<Tooltip>) {
        // A visible tooltip, auto or manual, makes the call a no-op; the requested tooltips are
        // not queued.
        if (currentTooltip != null) {
            Timber.d("[TOOLTIP] Show skipped, only one tooltip can be visible at a time.")
            return
        }

        if (tooltips.isEmpty()) {
            Timber.d("[TOOLTIP] Nothing loaded, skipping the show.")
            return
        }

        manualTooltips.clear()
        manualTooltips.addAll(tooltips)
        // Example: three tooltips set the total to 3, so the steps read 1/3, 2/3 and 3/3.
        totalManualTooltips = manualTooltips.size

        // Setting running here lets manual tooltips show even when the auto queue never started.
        running = true

        consume()
    }

    override fun actions(): Observable<TooltipController.ActionEvent> = actionRelay.hide()

    private fun consume() {
        Ui.execute {
            if (!running) {
                Timber.d("[TOOLTIP] Called consume() while not running.")
                return@execute
            }

            if (currentTooltip != null) {
                Timber.d("[TOOLTIP] We are already displaying a tooltip, skip this call")
                return@execute
            }

            manualTooltips.poll()?.also { manualTooltip ->
                Timber.d("[TOOLTIP] Found manual tooltip: $manualTooltip")

                // Try to find anchor view with given id
                val anchorView = findAnchorView(manualTooltip)

                if (anchorView == null) {
                    Timber.d("[TOOLTIP] Anchor view for manual tooltip $manualTooltip is not found")
                    manualTooltips.also {
                        // offerFirst() keeps the sequence order: the tooltip waits at the head
                        // until the next call to consume(), from show() or a CTA click.
                        it.offerFirst(manualTooltip)
                    }
                    return@execute
                }

                val recyclerView = anchorView.getRecyclerViewParent()

                when {
                    // Check if anchor is not attached
                    recyclerView == null -> {
                        if (!anchorView.isAttachedToWindowCompat) {
                            Timber.d("[TOOLTIP] Anchor view for manual tooltip $manualTooltip is not attached")
                            manualTooltips.also {
                                it.offerFirst(manualTooltip)
                            }
                        } else {
                            anchorView.showTooltip(
                                tooltip = manualTooltip,
                                isAuto = false
                            )
                        }
                    }

                    // Check if scrolling might help, scroll and wait for scroll events
                    recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE ||
                            !anchorView.isAttachedToWindowCompat ||
                            !anchorView.isFullyVisible -> {
                        Timber.d("[TOOLTIP] manual tooltip inside RecyclerView - we need to listen for scroll events...")
                        manualTooltips.also {
                            it.offerFirst(manualTooltip)
                        }

                        // The tooltip is already back at the head. The identity check below keeps
                        // it from being added twice when no ViewHolder contains the anchor.
                        val viewHolder = recyclerView.findContainingViewHolder(anchorView)
                            ?: return@execute run {
                                Timber.d("[TOOLTIP] Anchor view for manual tooltip $manualTooltip is not found at the recycle view")
                                manualTooltips.also {
                                    if (it.peekFirst() !== manualTooltip) it.offerFirst(manualTooltip)
                                }
                            }

                        // Not tracked in autoScrollListener. It removes itself once the list is
                        // idle with the anchor attached and fully visible, then runs the next
                        // pass.
                        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                if (newState == RecyclerView.SCROLL_STATE_IDLE && anchorView.isAttachedToWindowCompat && anchorView.isFullyVisible) {
                                    recyclerView.removeOnScrollListener(this)
                                    consume()
                                }
                            }
                        })

                        // Take the anchor view position and scroll to it
                        val viewHolderPosition = viewHolder.adapterPosition
                        Timber.d("[TOOLTIP] Scrolling to item position: $viewHolderPosition to find the anchor view")
                        // Scrolls to the anchor's item so that the end of the scroll fires the
                        // listener above.
                        recyclerView.smoothScrollToPosition(viewHolderPosition)
                    }

                    else -> {
                        anchorView.showTooltip(
                            tooltip = manualTooltip,
                            isAuto = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Set by the CTA handler so that the dismissal it causes emits CtaClicked but not Dismissed.
     * It is reset whenever a new tooltip is shown.
     */
    private var skipDismissedEvent = false

    /**
     * ViewRes anchors are looked up in the controller's views, MenuItemRes anchors in its toolbar,
     * and DynamicView anchors only through registerDynamicAnchorView.
     */
    private fun findAnchorView(tooltip: Tooltip): View? {
        val anchor = tooltip.anchor
        return when (anchor) {
            is Tooltip.Anchor.ViewRes -> controller.findViewById(anchor.viewId)
            is Tooltip.Anchor.DynamicView -> anchors[tooltip]?.get()
            is Tooltip.Anchor.MenuItemRes -> controller.toolbar?.findViewById(anchor.menuItemId)
        }
    }

    private fun View.showTooltip(tooltip: Tooltip, isAuto: Boolean) {
        skipDismissedEvent = false

        actionRelay.accept(TooltipController.ActionEvent.Presented(tooltip.identifier))

        val darkContext = ContextThemeWrapper(context, R.style.Theme_Rebar)
        // Example: with a 2000px screen and the anchor centred at y 1200, 1000 <= 1200 holds and
        // gravity becomes TOP; above the middle it is BOTTOM.
        val isWithinBottomHalfScreen = controller.activity!!.resources.displayMetrics.heightPixels / 2 <= centerLocationInWindow.y

        var counter: String? = null
        var nextTitle: StringInfo
        // The tooltip was already polled, so current counts it. With a total of 3 and 2 left,
        // current is 1, giving "1/3" and the Next label; at 3/3 the label is Got it. Auto tooltips
        // compute this too, but never display it.
        val current = totalManualTooltips - manualTooltips.size
        val count = totalManualTooltips
        when {
            count > 1 -> {
                counter = "$current/$count"
                nextTitle = when {
                    current < totalManualTooltips -> StringInfo(com.evmemex.invoice2goplus.R.string.tooltips_cta_next)
                    else -> StringInfo(com.evmemex.invoice2goplus.R.string.tooltips_cta_got_it)
                }
            }
            else -> nextTitle = StringInfo(com.evmemex.invoice2goplus.R.string.tooltips_cta_got_it)
        }

        val tooltipContentWidth: Number by bindDimenPixelSize(R.dimen.tooltip_card_width)
        val tooltipContent = TooltipContent(
            context = darkContext
        )
        tooltipContent.setContentSize(tooltipContentWidth.toInt())
        // Auto tooltips show only a title and description; manual ones add the step counter and
        // the CTA button.
        tooltipContent.onData(
            data = when {
                isAuto -> TooltipContentData(
                    title = tooltip.title,
                    description = tooltip.description
                )
                else -> TooltipContentData(
                    title = tooltip.title,
                    description = tooltip.description,
                    helper = counter,
                    cta = nextTitle
                )
            }
        )

        val tooltipArrowWidth: Number by bindDimenPixelSize(R.dimen.tooltip_arrow_width)
        val tooltipArrowHeight: Number by bindDimenPixelSize(R.dimen.tooltip_arrow_height)
        val tooltipArrowColor: Number by bindColorFromAttribute(R.attr.reversedBackgroundColor, tooltipContent)

        val tooltipGravity = when {
            isWithinBottomHalfScreen -> Gravity.TOP
            else -> Gravity.BOTTOM
        }

        // Modal, dismissed by an outside touch but not by a touch inside, so in a manual tooltip
        // only the CTA or an outside tap closes it.
        val simpleTooltip = SimpleTooltip.Builder(darkContext)
            .anchorView(this)
            .arrowColor(tooltipArrowColor.toInt())
            .arrowWidth(tooltipArrowWidth.toInt())
            .arrowHeight(tooltipArrowHeight.toInt())
            .contentView(tooltipContent, 0)
            .gravity(tooltipGravity)
            .margin(0f)
            .padding(0f)
            .overlayOffset(0f)
            .transparentOverlay(true)
            .modal(true)
            .dismissOnOutsideTouch(true)
            .dismissOnInsideTouch(false)
            .onDismissListener {
                // Clears the slot on every dismissal. Only auto tooltips move on from here; a
                // manual tooltip closed by an outside touch leaves the rest of its queue waiting.
                if (!skipDismissedEvent) {
                    actionRelay.accept(TooltipController.ActionEvent.Dismissed(tooltip.identifier))
                }
                currentTooltip = null
                if (isAuto) {
                    Ui.post {
                        consumeAutoTooltips()
                    }
                }
            }
            .build()

        simpleTooltip.show()

        if (!isAuto) {
            // Wired after show(), once the content is attached. The skip flag is set before
            // dismiss() so the dismiss listener does not also emit Dismissed, and consume() then
            // shows the next manual step.
            simpleTooltip
                .findViewById<MaterialButton>(R.id.cta)
                ?.setOnClickListener {
                    actionRelay.accept(TooltipController.ActionEvent.CtaClicked(tooltip.identifier))
                    skipDismissedEvent = true
                    simpleTooltip.dismiss()
                    currentTooltip = null
                    consume()
                }
        }

        // Assigned last, so the slot stays occupied until the dismiss listener or the CTA handler
        // clears it.
        currentTooltip = simpleTooltip
    }
}
