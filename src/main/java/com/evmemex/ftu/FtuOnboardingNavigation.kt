/*
 * Runs the first-time onboarding screen. It is a Conductor controller that hosts a child router in
 * the main container, and that router starts at the set-up-account page with a fade. While
 * attached, the controller turns notification events from the bus into snackbars, toasts and
 * confirmation dialogs. Its view model hands navigation to a SimpleNavigationViewModel over the
 * same child router. A single currentSnackbar lets each new snackbar replace the old one, and lets
 * a tagged dismiss event close it.
 */
package com.evmemex.ftu

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.google.android.material.snackbar.Snackbar
import com.evmemex.app.databinding.PageFtuOnboardingBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.ControllerEvent
import com.evmemex.controller.NavigationPresenter
import com.evmemex.controller.NavigationViewModel
import com.evmemex.controller.topController
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.ftu.pages.OnboardingRoutes
import com.evmemex.jobs.R
import com.evmemex.meaningfulMessage
import com.evmemex.navigation.SimpleNavigationViewModel
import com.evmemex.rx.Bus
import com.evmemex.rx.filterFirst
import com.evmemex.utils.MikezKeyboardUtil
import com.evmemex.widget.rx.dismisses
import io.reactivex.android.schedulers.AndroidSchedulers
import com.bluelinelabs.conductor.Router

object FtuOnboardingNavigation {

    interface ViewModel : com.evmemex.ViewModel, NavigationViewModel

    class Presenter : NavigationPresenter<ViewModel>()

    class Controller : BaseDataBindingController<ViewModel, PageFtuOnboardingBinding>() {
        /**
         * Set when a snackbar is shown and cleared only by a matching DismissSnackbar event, so it
         * can still point to a snackbar that has already closed.
         */
        private var currentSnackbar: Snackbar? = null
        override val layoutId = com.evmemex.invoice2goplus.R.layout.page_ftu_onboarding

        override val presenter = Presenter()

        /**
         * Built on first access from dataBinding.mainContainer, so it must not be read before the
         * binding exists. onPostCreateView and viewModel() share this one instance.
         */
        private val contentRouter: Router by lazy {
            getChildRouter(dataBinding.mainContainer, null)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // On a recreated view the child router can already hold a restored back stack, and
            // setting the root again would replace it.
            if (!contentRouter.hasRootController()) {
                contentRouter.setRoot(
                    RouterTransaction.with(OnboardingRoutes.getSetUpAccountController())
                        .pushChangeHandler(FadeChangeHandler())
                )
            }

            // Subscribes with no handler. distinctUntilChanged drops repeated visibility values,
            // and takeUntil ends the stream at the first DESTROY_VIEW. checkNotNull throws if
            // there is no activity.
            MikezKeyboardUtil.visibilityChanges(checkNotNull(activity), view)
                .distinctUntilChanged()
                .takeUntil(lifecycle().filterFirst { it == ControllerEvent.DESTROY_VIEW })
                .subscribe()
        }

        override fun viewModel(): ViewModel = object : ViewModel, NavigationViewModel by SimpleNavigationViewModel(contentRouter) {}

        override fun onAttach(view: View) {
            super.onAttach(view)
            // A new subscription is made on every attach and ended at DETACH, so attach and detach
            // cycles don't pile up listeners.
            listenForNotifications()
        }

        @SuppressLint("CheckResult")
        private fun listenForNotifications() {
            // observeOn moves handling to the main thread, because every branch creates or changes
            // views.
            Bus.Notification.asObservable()
                .bindToController(ControllerEvent.DETACH)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        is Bus.Notification.Event.Snackbar -> {
                            // An event with no text and no error gets an empty message.
                            val text = it.text ?: it.error?.meaningfulMessage ?: ""
                            currentSnackbar?.dismiss()
                            // Prefer the top page's coordinator, fall back to this controller's view
                            val anchor = contentRouter.topController?.findViewById(R.id.coordinator) ?: view ?: return@subscribe
                            Snackbar.make(anchor, text, it.duration).also { snackBar ->
                                it.textMaxLines?.let { maxLines ->
                                    val textView = snackBar.view.findViewById<TextView>(R.id.snackbar_text)
                                    // The line limit applies only if the snackbar's text view is
                                    // found.
                                    textView?.maxLines = maxLines
                                }
                                // Both are needed; the action lambda is wrapped as a click
                                // listener that receives the clicked view.
                                if (it.actionName != null && it.action != null) {
                                    snackBar.setAction(it.actionName, it.action?.let { action -> View.OnClickListener { v -> action(v) } })
                                }

                                // take(1) runs the dismiss callback only for the first dismissal.
                                it.dismissAction
                                    ?.let { dismiss -> snackBar.dismisses().take(1).subscribe(dismiss) }

                                currentSnackbar = snackBar
                                // The tag is stored on the snackbar's view, and the
                                // DismissSnackbar branch reads it back.
                                it.tag?.let { tag -> currentSnackbar?.view?.setTag(R.id.snackbar_tag, tag) }

                                val fab = anchor.findViewById<View>(R.id.fab_button)
                                // With a FAB in the anchor, the snackbar shows above it and not
                                // over it.
                                if (fab != null) { currentSnackbar?.anchorView = fab }
                                currentSnackbar?.show()
                            }
                        }
                        is Bus.Notification.Event.DismissSnackbar -> {
                            // A snackbar without a tag has a null tag, so a DismissSnackbar event
                            // with a null tag also closes it. The same null match happens when no
                            // snackbar is held.
                            val tag = currentSnackbar?.view?.getTag(R.id.snackbar_tag)
                            if (tag == it.tag) {
                                currentSnackbar?.dismiss()
                                currentSnackbar = null
                            }
                        }
                        is Bus.Notification.Event.Toast -> {
                            // Throws if the view is gone, even though this stream ends at detach.
                            Toast.makeText(checkNotNull(view).context, it.text, it.duration).show()
                        }
                        is Bus.Notification.Event.ConfirmationDialog ->
                            showConfirmationDialog(checkNotNull(activity), it.title, it.message, it.cta).subscribe()
                    }
                }
        }
    }
}
