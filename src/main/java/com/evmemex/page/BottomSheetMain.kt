/*
 * Shows another controller inside a Material bottom sheet that fills its own activity. The
 * controller class and its bundle are put into the arguments, and on first view creation the class
 * is built by reflection and made the root of a child router; every later transaction is sent to
 * that router too. A bottom-sheet callback flattens the corners as the sheet rises and finishes
 * the activity once the sheet is hidden, so back on the root page, the dismiss view and
 * dismissBottomSheet all end the activity. Pages inside reach the sheet through
 * SimpleContentHandler, which looks up the parent Controller. SimpleContentHandler is a single
 * object, so its inset flag is shared by every sheet.
 */
package com.evmemex.page

import android.animation.FloatEvaluator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat

import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetBehavior.from
import com.evmemex.Presenter
import com.evmemex.app.databinding.PageBottomSheetMainBinding
import com.evmemex.bindDimen
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.ControllerEvent
import com.evmemex.controller.ControllerOrientationChangeListener
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.filterFirst
import com.evmemex.rx.takeUntilFirst
import com.evmemex.utils.MikezKeyboardUtil
import com.evmemex.utils.RxBottomSheetCallback
import com.evmemex.widget.debounceDefaultUi

import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.reflect.KClass

object BottomSheetMain {

    interface ViewModel : com.evmemex.ViewModel

    /**
     * Build it with create, since onPostCreateView reads "arg_controller" from the arguments and
     * casts it to a controller class.
     */
    class Controller(bundle: Bundle? = null) :
        BaseDataBindingController<ViewModel, PageBottomSheetMainBinding>(bundle) {

        override val layoutId = R.layout.page_bottom_sheet_main

        override val themeId = R.style.Theme_Rebar

        override val presenter = Presenter.EMPTY

        private val contentHandler = SimpleContentHandler

        /**
         * Lazy, and tied to the bound view, so the first use must come after the view is bound.
         */
        private val contentRouter by lazy { getChildRouter(dataBinding.bottomSheetContent) }

        /**
         * Calls from each time instead of caching, so it always uses the behaviour of the current
         * view.
         */
        private val bottomSheetBehavior get() = from(dataBinding.bottomSheet)

        private val bottomSheetRadius by bindDimen(R.dimen.bottom_sheet_content_radius)

        private val floatEvaluator = FloatEvaluator()

        /**
         * The evaluator goes from bottomSheetRadius at offset 0 to 0 at offset 1. With a radius of
         * 16 and an offset of 0.3 it gives 11.2, which ceil turns into 12.
         */
        private val bottomSheetCallback =
            RxBottomSheetCallback(
                slideFunc = { _, offset ->
                    // Corners flatten out as the sheet slides up
                    dataBinding.bottomSheetContent.setRadius(
                        ceil(
                            floatEvaluator.evaluate(
                                offset,
                                bottomSheetRadius,
                                0f
                            )
                        )
                    )
                },

                stateChangeFunc = { _, newState ->
                    if (newState == 5)
                        activity?.apply {
                            // State 5 is STATE_HIDDEN, so a hidden sheet ends the activity.
                            finish()
                            // Zero animations leave the sheet's own slide as the only exit motion.
                            overridePendingTransition(0, 0)
                        }
                }
            )

        init {
            // Pushing or popping this controller slides it in or out vertically.
            overridePopHandler(VerticalChangeHandler())
            overridePushHandler(VerticalChangeHandler())
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            with (contentRouter) {
                // The child router keeps its back stack when the view is recreated, so the root
                // page is built only once.
                if (!hasRootController()) {
                    val controllerClass =
                        args.getSerializable("arg_controller") as Class<out BaseController<*>>

                    val controllerArgs = args.getBundle("arg_bundle")

                    // Tries the Bundle constructor first and uses the no-arg one only on
                    // NoSuchMethodException; any other reflection error is thrown.
                    val controller = try {
                        controllerClass
                            .getConstructor(Bundle::class.java)
                            .newInstance(controllerArgs)
                    } catch (e: NoSuchMethodException) {
                        // Fall back to the no-arg constructor
                        controllerClass
                            .getConstructor()
                            .newInstance()
                    }

                    setRoot(RouterTransaction.with(controller))
                }

                // A new listener is added every time the view is created.
                addChangeListener(ControllerOrientationChangeListener())
            }

            bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback)

            dataBinding.dismiss.setOnClickListener { hideBottomSheet() }

            (dataBinding.bottomSheetContent.getChildAt(0) as? ViewGroup)?.let {
                // Inset padding goes on the first child of the content container, and only if that
                // child is a ViewGroup.
                adjustContentViewInsets(this, it)
            }

            // distinctUntilChanged passes on only real changes in keyboard visibility.
            val visibility = MikezKeyboardUtil.visibilityChanges(activity!!, dataBinding.bottomSheet)
                .distinctUntilChanged()

            // Lives until the first DESTROY_VIEW. A visible keyboard expands the sheet, and a
            // hidden keyboard leaves it as it is.
            visibility.takeUntil(lifecycle().filterFirst { it == ControllerEvent.DESTROY_VIEW })
                .debounceDefaultUi()
                .subscribe { isKeyboardVisible ->
                    if (isKeyboardVisible)
                        expandBottomSheet()
                }
        }

        /**
         * Ignores its arguments, so any transaction started from here, pushes by the pages
         * included, goes into the sheet's child router.
         */
        override fun provideRouterForControllerTransaction(
            routerTransaction: RouterTransaction,
            traverseChildren: Boolean
        ): Router = contentRouter

        override fun viewModel() = object : ViewModel {}

        override fun handleBack(): Boolean {
            // With more than one page it pops inside the sheet; on the root page it hides the
            // sheet, which finishes the activity, and reports back as handled.
            return if (contentRouter.backstackSize > 1)
                super.handleBack()
            else {
                hideBottomSheet()
                true
            }
        }

        private fun expandBottomSheet() {
            bottomSheetBehavior.state = STATE_EXPANDED
        }

        private fun hideBottomSheet() {
            bottomSheetBehavior.state = STATE_HIDDEN
        }

        /**
         * Callback events as a stream, read by SimpleContentHandler for slide offsets.
         */
        fun bottomSheetChanges() = bottomSheetCallback.asObservable()

        fun adjustContentViewInsets(controller: BaseController<*>, contentView: ViewGroup) {
            contentHandler.adjustContentViewInsets(controller, contentView)
        }

        companion object {
            /**
             * A Class is Serializable, so it fits in the Bundle; a null bundle reaches the page's
             * constructor as null.
             */
            fun create(controller: KClass<out BaseController<*>>, bundle: Bundle?) =
                Controller(Bundle().apply {
                    putSerializable("arg_controller", controller.java)
                    putBundle("arg_bundle", bundle)
                })
        }
    }

    /**
     * What a page shown in the sheet may ask of it; pages take it by delegation to
     * SimpleContentHandler.
     */
    interface ContentHandler {
        fun adjustContentViewInsets(controller: BaseController<*>, contentView: ViewGroup)
        fun allowAdjustContentViewInsets(allowed: Boolean)
    }

    object SimpleContentHandler : ContentHandler {

        private var insetAdjustmentAllowed = true

        @SuppressLint("CheckResult")
        override fun adjustContentViewInsets(controller: BaseController<*>, contentView: ViewGroup) {
            // Written by the insets listener and read by the subscription below; it stays 0 until
            // insets are dispatched.
            var topInset = 0
            ViewCompat.setOnApplyWindowInsetsListener(contentView) { _, insets ->
                topInset = insets.systemWindowInsetTop
                insets
            }

            // controller must be either the sheet itself or a page whose parent is the sheet, or
            // this cast throws ClassCastException.
            val parentController = (controller as? Controller) ?: controller.parentController as Controller

            val bottomSheetChanges = parentController.bottomSheetChanges()
            val lifecycleEvents = controller.lifecycle().filterFirst { it == ControllerEvent.DESTROY_VIEW }
            // The flag is read on each event, so allowAdjustContentViewInsets works at once on any
            // subscription still running.
            bottomSheetChanges.takeUntilFirst(lifecycleEvents)
                .filter { insetAdjustmentAllowed }
                .subscribe {
                    // Top padding grows with the slide offset, up to the system window inset
                    if (it is RxBottomSheetCallback.CallbackData.Slide) {
                        // With a top inset of 72 and an offset of 0.5 the padding is 36, and it
                        // reaches 72 fully expanded; the side and bottom padding are set to 0.
                        contentView.setPadding(0, (topInset * it.slideOffset).roundToInt(), 0, 0)
                    }
                }
        }

        override fun allowAdjustContentViewInsets(allowed: Boolean) {
            insetAdjustmentAllowed = allowed
        }

        /**
         * With isHideable false the sheet can't be hidden; nothing happens if the parent isn't a
         * sheet Controller.
         */
        fun allowBottomSheetDismiss(controller: BaseController<*>, allowed: Boolean) {
            (controller.parentController as? Controller)?.let { parent ->
                val bottomSheetBehavior = from(parent.dataBinding.bottomSheet)
                bottomSheetBehavior.isHideable = allowed
            }
        }

        fun collapseBottomSheet(controller: BaseController<*>) {
            (controller.parentController as? Controller)?.let { parent ->
                val bottomSheetBehavior = from(parent.dataBinding.bottomSheet)
                bottomSheetBehavior.state = STATE_COLLAPSED
            }
        }

        /**
         * Opens the sheet to percent of the screen height; with expand the sheet also expands to
         * that height at once, otherwise it only peeks there.
         */
        fun openBottomToHeight(controller: BaseController<*>, percent: Int, expand: Boolean) {
            (controller.parentController as? Controller)?.let { parent ->
                val height = parent.dataBinding.root.resources.displayMetrics.heightPixels * percent / 100
                // percent of the screen height, by integer division: 50 of 2001 px gives 1000.
                // Setting layoutParams again asks for a new layout.
                parent.dataBinding.bottomSheet.layoutParams =
                    parent.dataBinding.bottomSheet.layoutParams.apply { this.height = height }
                val bottomSheetBehavior = from(parent.dataBinding.bottomSheet)
                // With the peek height equal to the full height, the collapsed sheet already shows
                // all of it.
                bottomSheetBehavior.peekHeight = height
                if (expand) bottomSheetBehavior.state = STATE_EXPANDED
            }
        }

        /**
         * Hiding the sheet finishes the activity through the state callback.
         */
        fun dismissBottomSheet(controller: BaseController<*>) {
            (controller.parentController as? Controller)?.let { parent ->
                from(parent.dataBinding.bottomSheet).state = STATE_HIDDEN
            }
        }
    }
}
