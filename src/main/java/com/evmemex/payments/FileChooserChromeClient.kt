/*
 * Bridges WebView page requests to the hosting screen. A file-chooser request stores the page's
 * callback and hands a prepared Intent to the onIntentChooser handler. The host must later call
 * fileChooserResult with the picked URIs or null, which answers and clears the stored callback.
 * Camera permission requests are published through cameraPermissionRequest and granted only when
 * the subscriber calls onComplete, while other permission requests are granted at once.
 */
package com.evmemex.payments

import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class FileChooserChromeClient : WebChromeClient() {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private var onIntentChooser: ((Intent) -> Unit)? = null

    private var onProgressChange: ((Int) -> Unit)? = null

    fun setOnIntentChooser(onIntentChooser: ((Intent) -> Unit)?) {
        this.onIntentChooser = onIntentChooser
    }

    fun setOnProgressChange(onProgressChange: ((Int) -> Unit)?) {
        this.onProgressChange = onProgressChange
    }

    class WebViewCameraPermissionCallback(val onComplete: () -> Unit)

    private val webViewCameraRequestSubject: PublishSubject<WebViewCameraPermissionCallback> = PublishSubject.create()

    override fun onPermissionRequest(request: PermissionRequest?) {
        /**
         * Requests that include video capture wait for the host; because the subject is a
         * PublishSubject, a request that arrives while nothing is subscribed is never granted.
         */
        if (request?.resources?.any { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE } == true) {
            webViewCameraRequestSubject.onNext(
                WebViewCameraPermissionCallback(onComplete = { request.grant(request.resources) }))
        } else {
            request?.grant(request?.resources)
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Double check that we don't have any existing callbacks
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback

        fileChooserParams?.createIntent()?.also { intent ->
            val imageFileTypes = arrayOf(".jpg", ".png")
            // The match is exact on these two extensions, so an accept type such as "image/png" or
            // ".jpeg" leaves the intent's type unchanged.
            if (fileChooserParams.acceptTypes?.any { imageFileTypes.contains(it) } == true) {
                // since files could be images - set type to image
                intent.type = "image/*"
            }

            intent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.acceptTypes)

            // execute file chooser
            onIntentChooser?.invoke(intent)
        }

        // Returning true tells WebView that this client will deliver the result through the stored
        // callback.
        return true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        onProgressChange?.invoke(newProgress)
    }

    fun fileChooserResult(result: Array<Uri>?) {
        filePathCallback?.onReceiveValue(result)
        filePathCallback = null
    }

    fun cameraPermissionRequest(): Observable<WebViewCameraPermissionCallback> {
        return webViewCameraRequestSubject.hide()
    }
}
