/*
 * A stateless singleton implementing the bridge. The first method mounts a new renderer controller
 * as the root of a router attached to the container and reports when it first renders. The second
 * method posts a navigation event that opens the template editor.
 */
package com.evmemex.ftu

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.controller.changehandler.I2GHorizontalChangeHandler
import com.evmemex.renderer.Renderer
import com.evmemex.renderer.RendererEngine
import com.evmemex.rx.Bus
import com.evmemex.settings.templateeditor.TemplateEditor
import com.evmemex.settings.templateeditor.TemplateEditorNav
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object FtuCustomizeTemplateUtils : FtuCustomizeTemplateBridge {
    override fun setUpRendererController(
        activity: FragmentActivity,
        container: ViewGroup,
        onRenderStateChanged: (isRendered: Boolean) -> Unit,
    ) {
        val rendererController = Renderer.Controller.create()
        val disposables = CompositeDisposable()
        // Emits false at once, then true on each render event; distinctUntilChanged drops repeated
        // values, so the callback sees false and then at most one true.
        disposables += rendererController.observeRenderEvent()
            .map { true }
            .startWith(false)
            .distinctUntilChanged()
            .subscribe { isReady ->
                onRenderStateChanged.invoke(isReady)

                // Stop listening once the first render has completed
                if (isReady) {
                    // Disposes this subscription from inside its own callback, so later render
                    // events no longer reach onRenderStateChanged.
                    disposables.clear()
                }
            }
        Conductor.attachRouter(activity, container, null)
            .setRoot(RouterTransaction.with(rendererController))

        // Runs after the subscription and router attach are set up.
        rendererController.fromSettings()
    }

    override fun goToTemplateEditor(getSetupForInvoicingEnabled: Boolean) {
        val subPageInfo = TemplateEditor.SubPageInfo(
            type = if (getSetupForInvoicingEnabled) {
                TemplateEditorNav.Type.FTU_DESIGN
            } else {
                TemplateEditorNav.Type.DESIGN
            },
            showNextMenu = true
        )
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                controller = TemplateEditor.Controller.create(subPageInfo),
                changeHandler = I2GHorizontalChangeHandler()
            )
        )
    }
}
