/*
 * Shows a splash error page with one action button. The controller exposes the button's clicks and
 * a UI-thread consumer that starts the main activity as a view model. The presenter subscribes the
 * consumer to the clicks and keeps the subscription in the supplied disposable set.
 */
package com.evmemex.page

import android.view.View
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler
import com.evmemex.Consumer
import com.evmemex.activity.startMain
import com.evmemex.app.databinding.PageSplashErrorBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object SplashError {
    interface ViewModel : com.evmemex.ViewModel {
        val action: Observable<Unit>
        val restartMainActivity: Consumer<Unit>
    }

    class Presenter : com.evmemex.Presenter<ViewModel> {
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            subs += viewModel.action.bind(viewModel.restartMainActivity)
        }
    }

    class Controller : BaseDataBindingController<ViewModel, PageSplashErrorBinding>() {
        override fun viewModel() = object : ViewModel {
            // Each click emits Unit, which the presenter forwards unchanged to
            // restartMainActivity.
            override val action = dataBinding.action.clicks()
            override val restartMainActivity = RxUi.ui<Unit> { startMain() }
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // Sets the button label from a string resource once the view has been created.
            dataBinding.action.onData(view.context.getString(R.string.splash_error_action))
        }

        override val layoutId = R.layout.page_splash_error
        override val themeId = R.style.Theme_Rebar

        init {
            // Conductor's swap handlers replace the page without animation on both push and pop.
            overridePushHandler(SimpleSwapChangeHandler())
            overridePopHandler(SimpleSwapChangeHandler())
        }

        override val presenter = Presenter()

        companion object;
    }
}
