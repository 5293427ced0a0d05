/*
 * Turns navigation and compose events from the Bus into Conductor router operations on the content
 * router. Each handler is a Consumer wrapped with `ui` and works against whatever controller is
 * currently on top. A GoTo is first offered to the top controller, then pushed on the router it
 * supplies or on the content router. Bottom sheets open as a separate activity started from the
 * top controller.
 */
package com.evmemex.navigation

import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.Consumer
import com.evmemex.activity.BottomSheetActivity
import com.evmemex.activity.startMain
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.controller.BaseController
import com.evmemex.controller.NavigationViewModel
import com.evmemex.controller.changehandler.I2GHorizontalChangeHandler
import com.evmemex.controller.getTopController
import com.evmemex.controller.handleBackWithResult
import com.evmemex.controller.topController
import com.evmemex.growth.FeatureHighlight
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi.ui
import io.reactivex.Observable

/**
 * When the event gives no push or pop change handler, a new horizontal change handler is used for
 * that direction.
 */
fun Bus.Navigation.Event.GoTo.toRouterTransaction() =
    RouterTransaction.with(controller)
        .pushChangeHandler(pushChangeHandler ?: I2GHorizontalChangeHandler())
        .popChangeHandler(popChangeHandler ?: I2GHorizontalChangeHandler())
        .tag(tag)

class SimpleNavigationViewModel(
    contentRouter: Router
) : NavigationViewModel {

    override val navigationEvent: Observable<Bus.Navigation.Event> = Bus.Navigation.asObservable()

    // The controller is set up before the transaction is built. The current top controller becomes
    // its target, so a result goes back to the screen that was showing when the GoTo arrived.
    override val handleNavigationGoTo: Consumer<Bus.Navigation.Event.GoTo> = ui {
        it.controller.apply {
            FeatureHighlight.installForController(this as BaseController<*>)

            requestCode = it.requestCode
            targetController = contentRouter.topController
        }
        val transaction = it.toRouterTransaction()
        val topController = contentRouter.topController

        // If there is already a child, let it handle the transaction.
        if (topController?.handleChildControllerTransaction(transaction) == true) {
            return@ui
        }

        // A top controller can route the push into one of its own routers; without one, or when it
        // returns null, the content router takes it.
        val router = if (topController == null) {
            contentRouter
        } else {
            topController.provideRouterForControllerTransaction(transaction)
                ?: contentRouter
        }
        router.pushController(transaction)
    }

    // Pops on the top controller's own router, which may be a child router, and does nothing if
    // nothing is on top.
    override val handleNavigationPopTo = ui<Bus.Navigation.Event.PopTo> {
        contentRouter.topController?.router?.popToTag(it.tag)
    }

    override val handleNavigationBack: Consumer<Bus.Navigation.Event.BACK> = ui {
        contentRouter.handleBackWithResult()
    }

    override val handleNavigationRestart: Consumer<Unit> = ui {
        contentRouter.topController?.startMain()
    }

    override val handleNavigationBottomSheet: Consumer<Bus.Navigation.Event.BottomSheet> =
        ui { event ->
            val activity = contentRouter.activity!!
            val intent = BottomSheetActivity.forController(activity, event.controller)
            contentRouter.topController?.run {
                // A request code of -1 starts the sheet without waiting for a result; nothing
                // starts if there is no top controller.
                if (event.requestCode == -1) {
                    startActivity(intent)
                } else {
                    startActivityForResult(intent, event.requestCode)
                }
            }
        }

    override val handleComposeEvent: Consumer<Bus.Compose.Event> = ui {
        // When a ComposeController is already on top the event is dropped, so a second one is
        // never stacked over it.
        if (contentRouter.topController !is ComposeController) {
            Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(
                    ComposeController.create(
                        it.start,
                        it.destinations
                    )
                )
            )
        }
    }
}
