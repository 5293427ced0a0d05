/*
 * Hosts a renderer child controller in one container and a separate child router for subpages in
 * another, and connects the renderer to a full-screen toggler that drives this controller's
 * toolbar, options menu and back handling. On view creation it reuses the renderer already rooted
 * on the child router, such as after view recreation, or creates and roots a new one. The toggler
 * is then initialised with that renderer. Subclasses supply both containers.
 */
package com.evmemex.renderer

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.ViewModel
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.getTopController
import com.evmemex.page.enableToolbarBack
import kotlin.properties.Delegates

abstract class BaseRendererController<VM: ViewModel, D: ViewDataBinding>(args: Bundle? = null) : BaseDataBindingController<VM, D>(args) {
    override val toolbarTitle: String = ""

    abstract val rendererContainer: FrameLayout
    abstract val subpageContainer: FrameLayout
    protected lateinit var rendererController: Renderer.Controller
    private val fullScreenToggler = FullScreenToggler()
    protected var subpageRouter: Router by Delegates.notNull()

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)

        // A new renderer is rooted only when the router is empty, so a restored router keeps its
        // existing renderer instance.
        getChildRouter(rendererContainer).apply {
            if (!hasRootController()) {
                rendererController = Renderer.Controller.create()
                setRoot(RouterTransaction.with(rendererController))
            } else {
                rendererController = getTopController() as Renderer.Controller
            }
        }

        // This must come after rendererController is assigned, because init subscribes to that
        // renderer's toggle stream.
        fullScreenToggler.init(this, rendererController)

        getChildRouter(subpageContainer).apply {
            subpageRouter = this
        }
    }

    override fun onOptionsMenuPrepared(menu: Menu) {
        super.onOptionsMenuPrepared(menu)
        fullScreenToggler.onPrepareOptionsMenu(menu)
    }

    override fun setupToolbar(toolbar: Toolbar?) {
        super.setupToolbar(toolbar)
        enableToolbarBack(toolbar)
    }

    /**
     * Back goes to the toggler first, and the superclass handles it only when the toggler returns
     * false.
     */
    override fun handleBack() = fullScreenToggler.handleBack() || super.handleBack()

    /**
     * This throws if called before onPostCreateView, since rendererController is lateinit.
     */
    fun allowRendererFullScreen(allow: Boolean) {
        rendererController.allowFullScreen(allow)
    }
}
