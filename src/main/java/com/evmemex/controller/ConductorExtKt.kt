/*
 * Extensions for Conductor routers and views. They read the top BaseController, rewrite the
 * backstack, forward back presses, expose change events as an Observable, and find a view's owning
 * controller by walking up its parents.
 */
package com.evmemex.controller

import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.common.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposables

fun Router.getTopController(): BaseController<*>? = backstack.lastOrNull()?.controller as? BaseController<*>

@get:JvmName("topController")
val Router.topController: BaseController<*>? get() = getTopController()

/**
 * Keeps the backstack up to and including the transaction tagged [tag], then pushes [transaction]
 */
fun Router.clearBackstackToTagAndPushController(tag: String, transaction: RouterTransaction) {
    // keep flips after the tagged entry is taken, so takeWhile stops right after it. For example,
    // [A, B(tag), C] gives [A, B] plus the new transaction. If no entry has the tag, the whole
    // backstack is kept.
    var keep = true
    backstack
            .takeWhile {
                if (keep) {
                    if (it.tag() == tag) {
                        keep = false
                    }
                    true
                } else {
                    false
                }
            }
            .plus(transaction)
            .let { setBackstack(it, transaction.pushChangeHandler()) }
}

/**
 * False when the router is empty or its top controller is not a BaseController.
 */
fun Router.handleBackWithResult(): Boolean = getTopController()?.handleBack() ?: false

/**
 * Each subscription adds its own listener and disposing removes it. The stream never completes on
 * its own.
 */
fun Router.changes(): Observable<RouterChangeEvent> = Observable.create { emitter ->
    val listener = object : ControllerChangeHandler.ControllerChangeListener {
        override fun onChangeStarted(to: Controller?, from: Controller?, isPush: Boolean,
                                     container: ViewGroup,
                                     handler: ControllerChangeHandler) {
            emitter.onNext(RouterChangeEvent.Started(to, from, isPush, container, handler))
        }

        override fun onChangeCompleted(to: Controller?, from: Controller?, isPush: Boolean,
                                       container: ViewGroup,
                                       handler: ControllerChangeHandler) {
            emitter.onNext(RouterChangeEvent.Completed(to, from, isPush, container, handler))
        }
    }

    addChangeListener(listener)
    emitter.setDisposable(Disposables.fromAction { removeChangeListener(listener) })
}

/**
 * Checks this view's owner_controller tag, then recurses through its parents; the result is null
 * once a parent is not a View.
 */
fun View.findBaseController(): BaseController<*>? = getTag(R.id.owner_controller) as? BaseController<*>
        ?: (parent as? View)?.findBaseController()

/**
 * Removes every transaction holding [controller] from the backstack.
 */
fun Router.removeControllerFromBackStack(controller: Controller,
                                         changeHandler: ControllerChangeHandler? = null) {
    // Matches controllers with ==, and passes a null changeHandler on to setBackstack unchanged.
    this@removeControllerFromBackStack
            .backstack
            .filterNot { it.controller == controller }
            .let { setBackstack(it, changeHandler) }
}
