/*
 * Switches a host controller between normal and full-screen preview whenever the renderer emits on
 * its toggle stream, with the subscription bound to the host's lifecycle. Each emission updates
 * the mode and republishes it on subject. It then animates the host view, binds the flag into data
 * binding, blanks or restores the toolbar text, swaps the home indicator and invalidates the
 * options menu. The resulting onPrepareOptionsMenu call hides every item in full screen and
 * restores remembered visibilities on exit.
 */
package com.evmemex.renderer

import android.transition.ChangeBounds
import android.transition.Explode
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.jobs.BR
import com.evmemex.jobs.R
import com.evmemex.rx.bindControllerLifecycle
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 *
 * Controller should call: [init] in [onPostCreateView]
 * Controller could call [onPrepareOptionsMenu] on corresponded event
 *
 */
class FullScreenToggler {
    interface NavigationIconProvider {
        val navigationIconRes: Int?
        val fullScreenNavigationIconRes: Int?
    }

    /**
     * Maps each menu item id to its visibility, captured on the first menu prepare after the map
     * is cleared.
     */
    private val menuItemsMap = mutableMapOf<Int, Boolean>()
    /**
     * Set only when the mode actually changes, and reset once the menu has been updated.
     */
    private var shouldRenderMenuVisibility = false

    internal var isPreviewFullScreen = false
        private set

    internal fun setPreviewFullScreen(value: Boolean) {
        // Entering full screen clears the snapshot so the next menu prepare records the current
        // visibilities before hiding them. For example, with A visible and B hidden, the map
        // becomes {A:true, B:false}; on exit A is shown again and B stays hidden.
        if (value != isPreviewFullScreen) {
            if (value) {
                menuItemsMap.clear()
            }
            shouldRenderMenuVisibility = true
        }
        isPreviewFullScreen = value
    }

    internal val subject = PublishSubject.create<Boolean>()
    private var rendererController: Renderer.Controller? = null
    /**
     * Holds the toolbar state saved on entering full screen so it can be restored on exit; 0
     * equals View.VISIBLE.
     */
    internal var currentToolbarVisibility = 0
    internal var currentTitle: CharSequence? = null
    internal var currentSubtitle: CharSequence? = null

    fun init(currentController: BaseDataBindingController<*, *>, rendererController: Renderer.Controller) {
        setPreviewFullScreen(false)
        this.rendererController = rendererController
        menuItemsMap.clear()
        rendererController.fullScreenToggle().bindControllerLifecycle(currentController)
                .subscribe {
                    val view = currentController.view
                    // With no view, the emission is logged and skipped, leaving the mode
                    // unchanged.
                    if (view == null) {
                        Timber.e(IllegalStateException("Controller view is already null"), "Trying to access null controller view")
                        return@subscribe
                    }
                    setPreviewFullScreen(it)
                    subject.onNext(it)
                    TransitionManager.beginDelayedTransition(view as ViewGroup, TransitionSet().apply {
                        addTransition(Explode())
                        addTransition(ChangeBounds())
                    })
                    currentController.dataBinding.setVariable(BR.isPreviewFullScreen, isPreviewFullScreen)
                    currentController.toolbar?.apply {
                        // Values are saved only on entry, so leaving full screen restores what the
                        // toolbar showed beforehand. In full screen the toolbar is forced visible
                        // even if it was hidden.
                        if (isPreviewFullScreen) {
                            currentTitle = title
                            currentSubtitle = subtitle
                            currentToolbarVisibility = visibility
                        }
                        title = if (isPreviewFullScreen) null else currentTitle
                        subtitle = if (isPreviewFullScreen) null else currentSubtitle
                        visibility = if (isPreviewFullScreen) View.VISIBLE else currentToolbarVisibility
                    }
                    currentController.activity!!.invalidateOptionsMenu()
                    // Hosts that are not NavigationIconProvider get no regular icon and a default
                    // back arrow in full screen.
                    val (regularIcon, fullScreenIcon) = when (currentController) {
                        is NavigationIconProvider -> currentController.navigationIconRes to currentController.fullScreenNavigationIconRes
                        else -> null to R.drawable.ic_arrow_back_black_24dp
                    }
                    currentController.baseActivity?.supportActionBar?.apply {
                        if (isPreviewFullScreen) {
                            // A null resource resets the indicator rather than keeping the
                            // previous icon.
                            fullScreenIcon?.let { setHomeAsUpIndicator(it) } ?: setHomeAsUpIndicator(null)
                        } else {
                            regularIcon?.let { setHomeAsUpIndicator(it) } ?: setHomeAsUpIndicator(null)
                        }
                    }
                }
    }

    fun onPrepareOptionsMenu(menu: Menu) {
        // An empty menu yields the empty range 0..-1 and no items.
        val menuItems = (0..(menu.size() - 1)).map { menu.getItem(it) }

        // remember the original visibility of each item so it can be restored later
        if (menuItemsMap.isEmpty()) {
            menuItems.forEach { menuItemsMap.put(it.itemId, it.isVisible) }
        }

        if (shouldRenderMenuVisibility) {
            menuItems.forEach {
                // Items missing from the snapshot, such as ones added after it was taken, are
                // hidden when leaving full screen.
                it.isVisible =
                        if (isPreviewFullScreen) false
                        else menuItemsMap.get(it.itemId) ?: false
            }
            shouldRenderMenuVisibility = false
        }
    }

    /**
     * Back is passed to the renderer only in full screen; before init the renderer is null, so
     * this returns false.
     */
    fun handleBack() = if (isPreviewFullScreen) rendererController?.handleBack() ?: false else false
}
