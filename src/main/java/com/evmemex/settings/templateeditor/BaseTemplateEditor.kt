/*
 * Base controller for template editor screens that shows a renderer in one child router and pushes
 * sub-pages into another. After the view is created, onPostCreateView reuses or creates the
 * renderer controller, sets it up from settings, connects the full-screen toggler to it and
 * assigns subPageRouter. When binding property 308 changes, a rebind callback is attached so later
 * rebinds animate the area around the renderer. Subclasses provide both containers, and these must
 * already exist when onPostCreateView runs.
 */
package com.evmemex.settings.templateeditor

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.transition.TransitionManager
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.ViewModel
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.topController
import com.evmemex.renderer.FullScreenToggler
import com.evmemex.renderer.Renderer
import kotlin.properties.Delegates

abstract class BaseTemplateEditor<VM : ViewModel, D : ViewDataBinding>(args: Bundle? = null) :
    BaseDataBindingController<VM, D>(args) {

    /**
     * Backed by Delegates.notNull, so reading it before onPostCreateView assigns it throws
     * IllegalStateException.
     */
    var subPageRouter: Router by Delegates.notNull()
        protected set

    /**
     * Stays null until onPostCreateView fills it, either with a new controller or with the one the
     * router restored.
     */
    private var rendererController: Renderer.Controller? = null
    protected val fullScreenToggler = FullScreenToggler()

    abstract val rendererContainer: ViewGroup
    abstract val subPageContainer: ViewGroup

    /**
     * Lets the full-screen toggler adjust the menu each time the menu is prepared.
     */
    override fun onOptionsMenuPrepared(menu: Menu) {
        super.onOptionsMenuPrepared(menu)
        fullScreenToggler.onPrepareOptionsMenu(menu)
    }

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)

        getChildRouter(rendererContainer).apply {
            // After the view is recreated, the child router already holds its restored root, so
            // that root is reused instead of stacking a second renderer. The cast fails if the top
            // controller is any other type.
            if (!hasRootController()) {
                rendererController = Renderer.Controller.create()
                setRoot(RouterTransaction.with(rendererController!!))
            } else {
                rendererController = (topController as Renderer.Controller)
            }

            rendererController!!.fromSettings()
        }

        dataBinding.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // 308 is the generated binding property id; its change attaches the rebind
                // animation (added once), so this and later rebinds animate
                if (propertyId == 308) {
                    dataBinding.addOnRebindCallback(rebindAnimationCallback)
                }
            }
        })

        // Add child router to be able to push controllers
        subPageRouter = getChildRouter(subPageContainer)

        // This runs after rendererController is set, so the toggler gets the same renderer that
        // was just configured.
        rendererController?.let { fullScreenToggler.init(this, it) }
    }

    private val rebindAnimationCallback = object : OnRebindCallback<D>() {
        override fun onPreBind(binding: D): Boolean {
            // Starting the transition before the bind lets the layout changes from the new values
            // animate. This assumes the renderer container's parent is a ViewGroup.
            TransitionManager.beginDelayedTransition(rendererContainer.parent as ViewGroup)
            return super.onPreBind(binding)
        }
    }
}
