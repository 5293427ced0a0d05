/*
 * Base controller that inflates a data-binding layout and holds back rebinding during Conductor
 * transitions. inflate creates the binding. onPostCreateView then adds two rebind callbacks: one
 * reports each finished bind, and one vetoes rebinds while pauseRendering is set. onChangeStarted
 * sets that flag and onChangeEnded clears it, and both flush pending bindings on enter.
 * dataBinding must therefore be assigned before any change callback runs.
 */
package com.evmemex.controller

import android.content.res.Resources
import android.os.Bundle
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.evmemex.ViewModel
import com.evmemex.databinding.inflateBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class BaseDataBindingController<VM : ViewModel, D : ViewDataBinding>(
        args: Bundle? = null)
    : BaseController<VM>(args) {

    lateinit var dataBinding: D

    /**
     * True from the start of a controller change until it ends; only pauseRenderingCallback reads
     * it.
     */
    private var pauseRendering = false

    val bindingNotification: BindingNotification = BindingNotification()

    private val pauseRenderingCallback = object : OnRebindCallback<D>() {
        // Returning false cancels this rebind pass, so the changes stay pending until a later
        // executePendingBindings.
        override fun onPreBind(binding: D): Boolean = !pauseRendering
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup): View {
        try {
            dataBinding = inflater.inflateBinding(layoutId, container, false)
        } catch (e: InflateException) {
            // Looks up the name only for the error message. If layoutId is not a resource, a
            // placeholder is used, and the original exception is kept as the cause.
            val resourceName = try { container.resources.getResourceName(layoutId) }
                catch (e1: Resources.NotFoundException) { "[not found]" }

            throw InflateException("Error inflating layout id: $resourceName", e)
        }

        return dataBinding.root
    }

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)
        // Because the pause callback can veto a bind, onBound here fires only for binds that
        // actually ran.
        dataBinding.addOnRebindCallback(bindingNotification)
        dataBinding.addOnRebindCallback(pauseRenderingCallback)
    }

    override fun onChangeStarted(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        if (changeType.isEnter) {
            // Apply pending bindings before the enter transition starts
            dataBinding.executePendingBindings()
        }
        // Temporary block rendering of View objects, to avoid unexpected visual changes during transition animation
        pauseRendering = true
        super.onChangeStarted(changeHandler, changeType)
    }

    override fun onChangeEnded(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        super.onChangeEnded(changeHandler, changeType)

        // Release rendering block
        pauseRendering = false

        // Schedule a rendering of View objects, if the View is in the end of enter-transition
        if (changeType.isEnter && !isBeingDestroyed) {
            dataBinding.executePendingBindings()
        }
    }

    inner class BindingNotification : OnRebindCallback<D>() {
        /**
         * Hot subject, so subscribers see only binds finished after they subscribe; hide() stops
         * callers from casting back to the subject.
         */
        private val renderSubject = PublishSubject.create<Unit>()

        override fun onBound(binding: D) = renderSubject.onNext(Unit)

        fun asObservable(): Observable<Unit> = renderSubject.hide()
    }
}
