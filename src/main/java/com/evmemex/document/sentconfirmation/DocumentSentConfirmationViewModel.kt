/*
 * Drives the screen shown after a document is sent. Button clicks, controller attach events and
 * page-exit events are merged into commands, each view state sets the title, animation and second
 * button label, and view effects navigate away. Exit confirmation is delegated to the injected
 * confirmExitViewModel2, which supplies pageExitEvents and continueExiting. Going home or to a
 * document list first pops the router to the "main_nav_page" tag, then posts a GoTo event on the
 * navigation bus.
 */
package com.evmemex.document.sentconfirmation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AnimationUtils
import com.evmemex.ConfirmExitViewModel2
import com.evmemex.Consumer
import com.evmemex.StringInfo
import com.evmemex.UiViewModel
import com.evmemex.controller.BaseController
import com.evmemex.controller.ControllerEvent
import com.evmemex.datastore.model.DocumentType
import com.evmemex.document.DocumentList
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import io.reactivex.Observable

internal class DocumentSentConfirmationViewModel(
    private val controller: DocumentSentConfirmationController,
    private val confirmExitViewModel2: ConfirmExitViewModel2
) : UiViewModel<Command, ViewState, ViewEffect>,
    ConfirmExitViewModel2 by confirmExitViewModel2 {

    /**
     * Each source maps to a single command, and merge passes them on as they arrive; because of
     * the attach filter, TrackScreen is emitted on every attach, not only the first.
     */
    override val commands: Observable<Command> =
        Observable.merge(
            controller.viewBinding.cta1.clicks().map { Command.Home },
            controller.viewBinding.cta2.clicks().map { Command.SeeAllDocs },
            controller.lifecycle().filter { it == ControllerEvent.ATTACH }.map { Command.TrackScreen },
            pageExitEvents.map { Command.Back }
        )

    override val renderViewState: Consumer<ViewState> = RxUi.ui { viewState ->

        if (viewState.firstInvoice) {
            controller.viewBinding.title.setText(StringInfo(R.string.invoice_sent_confirmation_title_first))

            // The view is made visible here because the end listener below sets it to GONE after
            // each play.
            controller.viewBinding.animationContent.visibility = View.VISIBLE
            controller.viewBinding.animationContent.playAnimation()
            // This fade-out view animation runs on the same view alongside the animator playback
            // started above.
            AnimationUtils.loadAnimation(
                controller.viewBinding.root.context,
                R.anim.i2g_money_fade_out
            ).let {
                controller.viewBinding.animationContent.startAnimation(it)
            }

            // Hide the animation once it has finished playing
            controller.viewBinding.animationContent.addAnimatorListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    controller.viewBinding.animationContent.visibility = View.GONE
                    // A new listener is added on every render with firstInvoice set, so each one
                    // removes itself after firing once.
                    controller.viewBinding.animationContent.removeAnimatorListener(this)
                }
            })
        } else {
            controller.viewBinding.title.setText(StringInfo(R.string.doc_sent_confirmation_title))
            controller.viewBinding.taskDoneAnimation.playAnimation()
        }

        // This line runs in both branches, so the second button's label is updated by every state.
        controller.viewBinding.cta2.onData(viewState.cta2Label)
    }

    override val renderViewEffect: Consumer<ViewEffect> = RxUi.ui { viewEffect ->

        when (viewEffect) {
            ViewEffect.NavigateBack -> {
                continueExiting()
            }

            ViewEffect.NavigateHome -> {
                popToMainAndNavTo(MainNavigation.NavItem.HOME.createController(), true)
            }

            is ViewEffect.NavigateToDocList -> {
                // The when is used as a value with no else branch, so every DocumentType case must
                // map to a target. Only INVOICE and ESTIMATE are treated as main navigation items.
                popToMainAndNavTo(
                    when (viewEffect.docType) {
                        DocumentType.INVOICE -> MainNavigation.NavItem.INVOICES.createController()
                        DocumentType.ESTIMATE -> MainNavigation.NavItem.ESTIMATES.createController()
                        DocumentType.PURCHASE_ORDER -> DocumentList.Controller.createForEstimates()
                        DocumentType.CREDIT_MEMO -> DocumentList.Controller.createForCreditMemos()
                    },
                    isMainNav = (viewEffect.docType == DocumentType.INVOICE || viewEffect.docType == DocumentType.ESTIMATE)
                )
            }
        }
    }

    private fun popToMainAndNavTo(targetController: BaseController<*>, isMainNav: Boolean) {
        controller.router.popToTag("main_nav_page")
        // Main navigation targets get the "main_nav_page" tag, so a later popToTag can stop at
        // them; other targets are sent with a null tag.
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                controller = targetController,
                tag = if (isMainNav) "main_nav_page" else null
            )
        )
    }
}
