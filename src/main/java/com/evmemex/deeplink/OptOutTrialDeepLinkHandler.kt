package com.evmemex.deeplink

import android.annotation.SuppressLint
import android.net.Uri
import com.evmemex.controller.changehandler.I2GHorizontalChangeHandler
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.onboarding.OptOutTrialWebView
import com.evmemex.onboarding.optouttrialnative.OptOutTrialNativeController
import io.reactivex.Maybe
import java.net.URLDecoder
import timber.log.Timber

/**
 * Handles "i2g://opt_out_trial" deep links.
 */
object OptOutTrialDeepLinkHandler : DeepLinkHandler {

    private val featureDao: FeatureDao by getDI().providerDelegate<FeatureDao>()

    @SuppressLint("CheckResult")
    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        if (!isOptOutTrialDeepLink(uri))
            return Maybe.empty()

        // The url parameter is URL-decoded once more here, so an encoded target such as
        // https%3A%2F%2F... becomes a plain address. A missing parameter stays null and later
        // leads to the no-op branch.
        val webViewUrl = uri.safeGetQueryParameter("url")?.let { URLDecoder.decode(it, "UTF-8") }
        val canvas = uri.safeGetQueryParameter("canvas")

        // The flag answer is reduced to one result, so exactly one action is emitted per matching
        // link.
        return featureDao.isFeatureAllowed(Feature.Name.DISPLAY_CC_TRIAL_SCREEN_AS_WEBVIEW, Feature.Toggle.WRITE, true)
                .async()
                .takeSingleResult()
                .map<DeepLinkAction> {
                    // Only a true flag shows the web view; any other value falls through to the
                    // native screen.
                    if (it == true) {
                        Timber.d("Loading OptOutTrial WebView")
                        if (webViewUrl != null) {
                            GoToDeepLinkAction(
                                    OptOutTrialWebView.Controller.create(webViewUrl, canvas),
                                    I2GHorizontalChangeHandler()
                            )
                        } else {
                            Timber.e("Invalid web view deeplink -- url is null")
                            NoOpDeepLinkAction()
                        }
                    } else {
                        // Canvas is optional: the native controller gets an empty string when it
                        // is absent, while the web view gets it as is, possibly null.
                        Timber.d("Loading OptOutTrial Native view")
                        GoToDeepLinkAction(
                                OptOutTrialNativeController.create(canvas.orEmpty()),
                                I2GHorizontalChangeHandler()
                        )
                    }
                }
                .toMaybe()
    }

    /**
     * Scheme and host must match exactly, while path and query are ignored.
     */
    fun isOptOutTrialDeepLink(uri: Uri): Boolean {
        return uri.scheme == "i2g"
                && uri.host == "opt_out_trial"
    }
}
