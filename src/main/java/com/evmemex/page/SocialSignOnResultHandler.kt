/*
 * Routes a social sign-on result. An error becomes a dismissible critical banner, and its
 * subscription is added to subs. A social token becomes a Credential marked for social login and
 * is pushed into the presenter's signUpSubject.
 */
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
    override fun invoke(response: SocialSignOnResponse)
    {
        // An error takes precedence over a token: when both are set, only the banner appears, and
        // when neither is set, nothing happens.
        when
        {
            response.error != null ->
                viewModel
                    .showBanner(
                        message = response.error,
                        color = R.color.colorAlertCritical,
                        rightIcon = com.zopim.android.sdk.R.drawable.ic_close_black_24dp)
                    .subscribe(HideBannerAfterSocialError(viewModel))
                    .also { subs += it }

            // The token's email, grant type and token value are copied into the Credential, and no
            // password is set.
            response.socialToken != null ->
                presenter.signUpSubject.onNext(Credential(
                    email = response.socialToken.email,
                    grantType = response.socialToken.grantType,
                    oauthToken = response.socialToken.token,
                    forSocialLogin = true))
        }
    }
}
