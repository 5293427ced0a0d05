/*
 * Shows an onboarding page for an existing account in one of two modes, chosen by a boolean in the
 * bundle. In limited-access mode the message carries a clickable contact phrase that opens a help
 * article. In the other mode a button leads to the template editor. Controller builds the view and
 * exposes the taps as streams through viewModel. Presenter subscribes to both streams into the
 * given CompositeDisposable and records each tap under the screen name that create stored in the
 * bundle.
 */
package com.evmemex.onboarding

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import com.evmemex.StringInfo
import com.evmemex.ViewModel
import com.evmemex.app.databinding.PageOnboardingExistingPrefaceBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.deeplink.DeepLink
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import com.evmemex.rx.RxClickableSpan
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object OnboardingExistingPreface {

    interface SignupViewModel : ViewModel {

        val reviewClicked: Observable<Unit>
        val limitedAccessAction: Observable<Unit>
    }

    class Controller(bundle: Bundle? = null)
        : BaseDataBindingController<SignupViewModel, PageOnboardingExistingPrefaceBinding>(bundle) {

        override val layoutId: Int = R.layout.page_onboarding_existing_preface
        /**
         * The safe cast gives null when the key is absent or holds another type, and that null is
         * then passed to the tracking presenter.
         */
        override val presenter: Presenter = Presenter(args.getSerializable(ARGS_TRACKABLE_SCREEN_NAME) as? ScreenName)
        private val isLimitedAccessScreen = args.getBoolean(ARGS_IS_LIMITED_ACCESS, false)

        /**
         * The same span instance is attached to the text in onPostCreateView and observed in
         * viewModel, so its clicks only arrive if both use this field.
         */
        private val helpRxSpan = RxClickableSpan()

        /**
         * Outside limited-access mode the back press is reported as handled without calling the
         * default behaviour.
         */
        override fun handleBack(): Boolean = if(isLimitedAccessScreen) super.handleBack() else true

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            dataBinding.isLimitedAccessScreen = isLimitedAccessScreen

            if (isLimitedAccessScreen) {
                val contactAction = StringInfo(R.string.onboarding_existing_no_access_action)
                val supportMessage = StringInfo(R.string.onboarding_existing_no_access_message, contactAction)
                val styledMessage = SpannableString(supportMessage)
                // Finds the action text inside the formatted message so the span covers exactly
                // that phrase. For example, "Please contact owner" with the action "contact owner"
                // gives index 7 and a span from 7 to 20.
                val contactActionIndex = supportMessage.indexOf(contactAction.toString())
                styledMessage.setSpan(helpRxSpan, contactActionIndex, contactActionIndex + contactAction.length, 0)
                dataBinding.message.text = styledMessage
                // Without LinkMovementMethod, taps on the TextView would not reach the clickable
                // span.
                dataBinding.message.movementMethod = LinkMovementMethod.getInstance()
            } else {
                dataBinding.message.text = StringInfo(R.string.onboarding_existing_review_invoice_message)
            }
        }
        override fun viewModel(): SignupViewModel {
            return object : SignupViewModel {
                override val reviewClicked: Observable<Unit> = dataBinding.action.clicks()
                /**
                 * Maps each span click to Unit to match the reviewClicked type.
                 */
                override val limitedAccessAction: Observable<Unit> = helpRxSpan.clicks().map {  }
            }
        }

        companion object {

            val ARGS_IS_LIMITED_ACCESS = "isLimitedAccess"
            val ARGS_TRACKABLE_SCREEN_NAME = "trackableScreenName"

            /**
             * The mode also decides which screen name is stored for tracking, so both bundle
             * entries always agree.
             */
            fun create(isLimitedAccess: Boolean) : Controller {
                return Controller(
                    Bundle().apply {
                        putBoolean(ARGS_IS_LIMITED_ACCESS, isLimitedAccess)
                        putSerializable(ARGS_TRACKABLE_SCREEN_NAME, if(isLimitedAccess)
                            ScreenName.ONBOARDING_EXISTING_CONTACT_ACCOUNT_OWNER else
                            ScreenName.ONBOARDING_EXISTING_INVOICE_OPTIMISED
                        )
                    }
                )
            }
        }
    }

    class Presenter(private val trackableScreenName: ScreenName? = null)
        : com.evmemex.Presenter<SignupViewModel>,
            TrackingPresenter<TrackingObject.Onboarding> by SimpleTrackingPresenter<TrackingObject.Onboarding>(trackableScreenName) {

        override fun bind(
                model: SignupViewModel,
                subs: CompositeDisposable
        ) {

            // Each tap is tracked first and then sends a navigation event to a new template editor
            // controller.
            subs += model.reviewClicked
                    .onNextTrack(trackingActionGenerator = {
                        TrackingAction.ButtonTapped(InputIdentifier.Button.ONBOARDING_GET_STARTED)
                    })
                    .subscribe {
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(OnboardingExistingTemplateEditor.Controller()))
                    }

            // Each help tap is tracked, then the fixed article URL is handed to DeepLink to open.
            subs += model.limitedAccessAction
                    .onNextTrack(trackingActionGenerator = {
                        TrackingAction.ButtonTapped(InputIdentifier.Button.ONBOARDING_NEED_HELP)
                    })
                    .map { "https://help.example/hc/articles/115003021147".toHttpUrlOrNull().toString() }
                    .subscribe { url -> DeepLink(url).executeAction() }
        }
    }

}
