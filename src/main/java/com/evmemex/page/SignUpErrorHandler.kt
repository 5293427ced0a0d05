/*
 * Handles a failed sign-up. It hides loading, tracks a SIGN_UP_FAILED custom action through the
 * presenter, then shows a critical banner with the error text. The banner's subscription hides the
 * banner on any action and joins the shared CompositeDisposable, so that subscription lives until
 * subs is cleared or disposed.
 */
package com.evmemex.page

import com.evmemex.StringInfo
import com.evmemex.network.R
import com.evmemex.network.response.ResponseException
import com.evmemex.page.NormalSignUpPage.Presenter
import com.evmemex.page.NormalSignUpPage.ViewModel
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

internal class SignUpErrorHandler(
        private val presenter: Presenter,
        private val viewModel: ViewModel,
        private val subs: CompositeDisposable)
    : Consumer<Throwable>
{
    override fun accept(t: Throwable)
    {
        viewModel.hideLoading()

        // Tracking
        presenter.accountTrackingPresenter.trackAction(
            action = TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_UP_FAILED)
        )

        // The server description is used only when the throwable is a ResponseException that
        // carries a non-empty one. For example, a timeout or a blank description falls back to the
        // generic error string.
        val message: CharSequence =
            (t as? ResponseException)
                ?.errorResponse
                ?.error
                ?.description
                .let { if (it.isNullOrEmpty()) StringInfo(R.string.generic_error) else it }

        // The color is fully qualified because the imported R belongs to the network package.
        viewModel
            .showBanner(
                message = message,
                color = com.evmemex.invoice2goplus.R.color.colorAlertCritical,
                rightIcon = com.zopim.android.sdk.R.drawable.ic_close_black_24dp)
            .subscribe(HideBannerAfterError(viewModel))
            .also { subs += it }
    }
}
