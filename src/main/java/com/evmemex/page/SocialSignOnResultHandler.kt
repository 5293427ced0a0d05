package com.evmemex.page

import com.evmemex.auth.SocialSignOnResponse
import com.evmemex.invoice2goplus.R
import com.evmemex.page.NormalSignUpPage.Credential
import com.evmemex.page.NormalSignUpPage.Presenter
import com.evmemex.page.NormalSignUpPage.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

internal class SocialSignOnResultHandler(
        private val presenter: Presenter,
        private val subs: CompositeDisposable,
        private val viewModel: ViewModel)
    : (SocialSignOnResponse) -> Unit
{
    override fun invoke(it: SocialSignOnResponse)
    {
        // An error takes priority over a token, and a response with neither does nothing.
        when
        {
            // The subscription joins subs, so disposing them stops listening for banner actions.
            it.error != null ->
                viewModel
                    .showBanner(
                        message = it.error,
                        color = R.color.colorAlertCritical,
                        rightIcon = com.zopim.android.sdk.R.drawable.ic_close_black_24dp)
                    .subscribe(HideBannerAfterSocialError(viewModel))
                    .also { subs += it }

            // Social sign-ups always set allowsEmail to true and pass the grant type and token
            // instead of a password.
            it.socialToken != null ->
                presenter.signUpSubject.onNext(Credential(
                    email = it.socialToken.email,
                    grantType = it.socialToken.grantType,
                    oauthToken = it.socialToken.token,
                    forSocialLogin = true))
        }
    }
}
