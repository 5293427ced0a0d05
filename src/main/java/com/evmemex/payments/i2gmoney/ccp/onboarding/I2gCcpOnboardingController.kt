/*
 * Hosts a card-payments onboarding web page in a WebView and turns messages the page posts through
 * a JavaScript bridge into a stream of onboarding states. The controller reads a screen name, an
 * update flag and a title resource from its argument bundle, which create builds, and passes the
 * first two to the presenter. Setting up the WebView enables JavaScript, registers the
 * OnboardingMessages bridge under the name "Android" and installs a file-chooser chrome client.
 * The picker intents that client raises are started for a result, and the returned URIs go back to
 * it. The view model receives the binding, the bridge and the client together.
 */
package com.evmemex.payments.i2gmoney.ccp.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf

import com.evmemex.bindString
import com.evmemex.app.databinding.PageLeanWebviewBinding
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarClose
import com.evmemex.payments.FileChooserChromeClient
import com.evmemex.tracking.ScreenName

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class I2gCcpOnboardingController(bundle: Bundle) : BaseViewBindingController<ViewModel, PageLeanWebviewBinding>(bundle) {

    /**
     * These casts throw if a key is missing from the bundle, so build the controller through
     * create, which always sets all three keys.
     */
    private val screenName = args.getSerializable(ARG_SCREEN_NAME) as ScreenName
    private val isUpdateRequest: Boolean = args.getSerializable(ARG_IS_UPDATE_REQUEST) as Boolean
    private val titleResId: Int = args.getSerializable(ARG_TITLE_RES_ID) as Int

    private val client by lazy { FileChooserChromeClient() }
    private val onboardingMessages by lazy { OnboardingMessages() }

    override val enableFlagSecure = true

    /**
     * The title comes from titleResId, which defaults to the card payments onboarding title in
     * create.
     */
    override val toolbarTitle: String by bindString(titleResId)

    override val presenter = I2gCcpOnboardingPresenter.create(screenName, isUpdateRequest)

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        enableToolbarClose(toolbar)
    }

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)
        viewBinding.web.let { webView ->
            setupWebViewParams(webView)
        }

        viewBinding.progressContainer.visibility = View.GONE
    }

    private fun setupWebViewParams(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // Page scripts reach onboardingMessages as window.Android, and only its
        // @JavascriptInterface methods are callable from them.
        webView.addJavascriptInterface(onboardingMessages, "Android")

        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.webChromeClient = client
        webView.visibility = View.VISIBLE

        // Each picker intent the client raises is started here, and its outcome returns through
        // onActivityResult.
        client.setOnIntentChooser { intent ->
            startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseResult gives null when the picker is cancelled or returns no data, and that null is
        // still handed to the client.
        val uris = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
        client.fileChooserResult(uris)
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        super.onSaveViewState(view, outState)
        // Stores the WebView's navigation history in the saved view state.
        viewBinding.web.saveState(outState)
    }

    override fun viewModel(): ViewModel {
        return I2GCcpOnboardingViewModel(
            this,
            viewBinding,
            onboardingMessages,
            client,
            SimpleConfirmExitViewModel2()
        )
    }

    class OnboardingMessages {
        enum class State(val value: String) {
            UNKNOWN(value = "unknown"),
            APPLICATION_FORM_EMPTY("application-form-empty"),
            APPLICATION_FORM_FILLED("application-form-filled"),
            APPLICATION_FORM_SUBMITTED("application-form-submitted"),
            APPLICATION_UPDATED("application-updated"),
            UPLOAD_DOCUMENTS_EMPTY("upload-documents-empty"),
            UPLOAD_DOCUMENTS_UPLOADING("upload-documents-uploading"),
            UPLOAD_DOCUMENTS_UPLOADED("upload-documents-uploaded"),
            APPLICATION_STATUS_SHOWN("application-status-shown"),
            VIEW_I2G_BANK_ACCOUNT("view-i2g-bank-account"),
            UPDATE_ACCESS_TOKEN("refresh-access-token");

            /**
             * Dismissal is blocked only while a filled form is unsubmitted or documents are still
             * uploading; every other state, including UNKNOWN, allows it.
             */
            fun canDismissOnboarding(): Boolean {
                return when (this) {
                    APPLICATION_FORM_FILLED,
                    UPLOAD_DOCUMENTS_UPLOADING -> false
                    else -> true
                }
            }
        }

        /**
         * A PublishSubject keeps no history, so states posted before anyone subscribes are lost.
         */
        private val subject = PublishSubject.create<State>()

        // Called from the web page through the "Android" JavaScript interface
        @JavascriptInterface
        fun postPaymentsPortalMessage(result: String) {
            // Bridge calls arrive on a WebView background thread rather than the main thread, so
            // subscribers get states on that thread. For example, "refresh-access-token" maps to
            // UPDATE_ACCESS_TOKEN, and any unlisted string, including "unknown", becomes UNKNOWN.
            subject.onNext(
                when (result) {
                    State.APPLICATION_FORM_EMPTY.value -> State.APPLICATION_FORM_EMPTY
                    State.APPLICATION_FORM_FILLED.value -> State.APPLICATION_FORM_FILLED
                    State.APPLICATION_FORM_SUBMITTED.value -> State.APPLICATION_FORM_SUBMITTED
                    State.APPLICATION_UPDATED.value -> State.APPLICATION_UPDATED
                    State.UPLOAD_DOCUMENTS_EMPTY.value -> State.UPLOAD_DOCUMENTS_EMPTY
                    State.UPLOAD_DOCUMENTS_UPLOADING.value -> State.UPLOAD_DOCUMENTS_UPLOADING
                    State.UPLOAD_DOCUMENTS_UPLOADED.value -> State.UPLOAD_DOCUMENTS_UPLOADED
                    State.APPLICATION_STATUS_SHOWN.value -> State.APPLICATION_STATUS_SHOWN
                    State.VIEW_I2G_BANK_ACCOUNT.value -> State.VIEW_I2G_BANK_ACCOUNT
                    State.UPDATE_ACCESS_TOKEN.value -> State.UPDATE_ACCESS_TOKEN
                    else -> State.UNKNOWN
                }
            )
        }

        fun asObservable(): Observable<State> {
            // hide exposes the states read-only, so callers cannot push states themselves.
            return subject.hide()
        }
    }

    companion object {
        private const val ARG_SCREEN_NAME = "arg_screen_name"
        private const val ARG_IS_UPDATE_REQUEST = "arg_is_update_request"
        private const val ARG_TITLE_RES_ID = "arg_title_res_id"

        /**
         * Packs the three arguments into the bundle that the property initializers read back. By
         * default it builds a new request, not an update, with the standard onboarding title.
         */
        fun create(
            previousScreenName: ScreenName,
            isUpdateRequest: Boolean = false,
            titleResId: Int = R.string.toolbar_title_i2g_card_payments_onboarding
        ): I2gCcpOnboardingController {
            return I2gCcpOnboardingController(
                bundleOf(
                    ARG_SCREEN_NAME to previousScreenName,
                    ARG_IS_UPDATE_REQUEST to isUpdateRequest,
                    ARG_TITLE_RES_ID to titleResId
                )
            )
        }

        /**
         * Request code used when starting the file picker.
         */
        private const val REQUEST_CODE_FILE_CHOOSER = 4625
    }

    /**
     * Passes false so the binding does not attach the inflated view to container itself.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): PageLeanWebviewBinding = PageLeanWebviewBinding.inflate(inflater, container, false)
}
