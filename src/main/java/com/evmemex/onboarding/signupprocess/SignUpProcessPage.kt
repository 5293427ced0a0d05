/*
 * Runs one registration request from a serialized credential and routes its outcome to two UI
 * consumers. The Controller stores the Credential in its Bundle and rebuilds the Presenter from
 * it. The Presenter's bind turns the request into a shared stream of kotlin.Result values and
 * splits it into a success branch and a failure branch. Success records tracking and starts
 * onboarding, while failure records the error, sets Result.Failed and then navigates back.
 */
package com.evmemex.onboarding.signupprocess

import android.os.Bundle
import com.evmemex.Consumer
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.Session
import com.evmemex.activity.MainActivity
import com.evmemex.app.databinding.PageSignupProcessBinding
import com.evmemex.auth.accountId
import com.evmemex.auth.userId
import com.evmemex.auth.userName
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.io.Serializable

/**
 * Creates the account for the credential entered on the sign-up page, showing only progress.
 * Success starts the onboarding; a failure goes back with Result.Failed.
 */
object SignUpProcessPage {

    data class Credential(
        val email: String,
        val password: String,
        val name: String
    ) : Serializable

    sealed class Result {
        data class Failed(val error: Throwable) : Result()
    }

    interface ViewModel : com.evmemex.ViewModel {
        val signedUp: Consumer<Unit>
        val failed: Consumer<Unit>
    }

    class Presenter(
        private val credential: Credential,
        private val tracker: SignUpProcessTracker = SignUpProcessTracker(credential)
    ) : com.evmemex.Presenter<ViewModel>, PresenterResult<Result> by ResultHandler() {

        private val apiManager: ApiManager by LazyInjector.instance()

        /**
         * The account is created once; binding again after a pause does not repeat it.
         */
        private var started = false

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Checked before anything else, so a second bind neither tracks the start again nor
            // subscribes to anything.
            if (started) return
            started = true
            tracker.trackStart()

            // take(1) keeps only the first reply, onErrorReturn turns an error into a failure
            // value so the chain ends normally, and share lets both branches below use one
            // subscription to the request.
            val signUp = apiManager.register(credential.email, credential.password, credential.name, "", "password", "")
                .take(1)
                .map { kotlin.Result.success(it) }
                .onErrorReturn { kotlin.Result.failure(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .share()

            subs += signUp.filter { it.isSuccess }
                .map {
                    val account = Session.currentAccount
                    tracker.trackSuccess(account.userName, account.userId, account.accountId)
                }
                .bind(viewModel.signedUp)

            subs += signUp.filter { it.isFailure }
                .map {
                    // Non-null, because only failures pass the filter above.
                    val error = it.exceptionOrNull()!!
                    tracker.trackError(error)
                    // The result is set before failed fires, so it is in place when the BACK event
                    // leaves the page.
                    setResult(Result.Failed(error))
                }
                .bind(viewModel.failed)
        }
    }

    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PageSignupProcessBinding>(args) {

        override val layoutId = R.layout.page_signup_process

        /**
         * The cast throws if the arguments hold no Credential under this key.
         */
        override val presenter = Presenter(args.getSerializable(ARG_CREDENTIAL) as Credential)

        override fun viewModel(): ViewModel = object : ViewModel {
            override val signedUp = RxUi.ui<Unit> { MainActivity.startOnboarding(this@Controller) }

            override val failed = RxUi.ui<Unit> { Bus.Navigation.send(Bus.Navigation.Event.BACK) }
        }

        companion object {
            private const val ARG_CREDENTIAL = "arg_credential"

            /**
             * Stores the credential where the presenter property reads it back.
             */
            fun create(credential: Credential) = Controller(Bundle().apply {
                putSerializable(ARG_CREDENTIAL, credential)
            })
        }
    }
}
