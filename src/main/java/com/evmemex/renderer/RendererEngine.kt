/*
 * Drives one WebView that loads a bundled renderer page and talks to it only through JavaScript
 * calls. Commands sent before the page reports loading are queued, then flushed in order, and
 * later commands run at once. Full-screen, zoom and scroll states are kept in fields and pushed to
 * the view's settings: entering full screen turns zoom on, and leaving it turns zoom off. attach
 * and detach move the view between parent layouts, clearing its preview content and zoom when it
 * leaves.
 */
package com.evmemex.renderer

import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebSettings
import com.fullstory.instrumentation.InstrumentInjector
import com.evmemex.Serializer
import com.evmemex.di.providerDelegate
import com.evmemex.escape
import com.evmemex.network.RenderOptions
import com.evmemex.utils.execJs
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicBoolean

class RendererEngine(val webView: RendererWebView) {
    enum class ScaleMode(val jsValue: String) {
        WHOLE_PAGE("whole_page"),
        NO_SCALING("no_scaling"),
        FULL_WIDTH("full_width"),
        PREVIEW("preview"),
    }

    companion object {}

    private val serializer: Serializer by providerDelegate()

    private val pagesFinishedSubject = BehaviorSubject.create<Observable<String>>()

    /**
     * switchMap subscribes to the stored chain, so its flush step runs only while something
     * subscribes here, and once more for each extra subscriber.
     */
    val pagesFinishedStream: Observable<String>
        get() = pagesFinishedSubject.hide().switchMap { it }

    private val fullScreenSubject = PublishSubject.create<Boolean>()
    val fullScreenStream: Observable<Boolean> = fullScreenSubject.hide()

    private var allowFullScreen = true
    private var canScroll = true

    private val rendererReady = AtomicBoolean(false)
    private val waitingJsCommands = ArrayDeque<String>()

    var isFullScreen = false
        private set
    private var isZoomEnabled = false

    init {
        setupWebView()
    }

    fun setAllowFullScreen(value: Boolean) {
        if (value == allowFullScreen) return

        allowFullScreen = value
        if (!value && isFullScreen) {
            setFullScreen(false)
        }
    }

    fun setAllowInteract(value: Boolean) {
        webView.canInteract = value
    }

    fun setFullScreen(value: Boolean) {
        // Ignores repeats, and refuses to enter full screen while that isn't allowed; leaving is
        // always permitted.
        if (value == isFullScreen || (value && !allowFullScreen)) return

        isFullScreen = value
        // Always sync zoom with full-screen state
        setZoomEnabled(value)
        fullScreenSubject.onNext(value)
    }

    fun setZoomEnabled(value: Boolean) {
        if (value == isZoomEnabled) return

        isZoomEnabled = value
        toggleZoom(value)
    }

    private fun setCanScroll(value: Boolean) {
        // The stored value survives zoom: toggleZoom forces scrolling on while zoomed and restores
        // this value when zoom turns off.
        canScroll = value
        webView.canScroll = value
    }

    private fun enqueueJs(command: String) {
        // The check and the add share this lock with the flush in setupWebView, so a command
        // either enters the queue before it is drained or runs directly afterwards; none is
        // stranded between the two.
        synchronized(waitingJsCommands) {
            if (!rendererReady.get()) {
                // add appends at the tail and the flush pops from the head, so commands A then B
                // queued before load run as the log-level call, then A, then B.
                waitingJsCommands.add(command)
            } else {
                webView.execJs(command)
            }
        }
    }


    private fun setupWebView() = webView.apply {
        // Hide scroll vertical and horizontal bar
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        setBackgroundColor(Color.TRANSPARENT)

        settings.apply {
            javaScriptEnabled = true
            // Zoom
            setZoomEnabled(false)
            // Disable zoom buttons
            displayZoomControls = false
            // Fit width resolution compatible
            useWideViewPort = true
            allowContentAccess = true
            @Suppress("DEPRECATION")
            allowFileAccess = true
            @Suppress("DEPRECATION")
            allowFileAccessFromFileURLs = false
            @Suppress("DEPRECATION")
            allowUniversalAccessFromFileURLs = false
            loadWithOverviewMode = true

            @Suppress("DEPRECATION")
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        val webViewClient = RendererWebViewClient()
        InstrumentInjector.setWebViewClient(this, webViewClient)
        InstrumentInjector.trackWebView(this)

        loadUrl("file:///android_asset/renderer/index.html")

        // Observable<String>
        webViewClient.pagesFinished()
                // when page loaded
                .filter { url -> url == webView.url }
                .doOnNext {
                    // Runs only for finish events whose URL matches the view's current URL; the
                    // log-level call goes ahead of every queued command.
                    execJs("i2gGutenberg.setLogLevel(\"${serializer.serialize("info").escape()}\");")
                    synchronized(waitingJsCommands) {
                        while (waitingJsCommands.isNotEmpty()) {
                            execJs(waitingJsCommands.pop())
                        }
                        // Set only after draining, so a command arriving meanwhile waits on the
                        // lock, sees the flag set and runs directly, after the queued ones.
                        rendererReady.set(true)
                    }
                }
                .run { pagesFinishedSubject.onNext(this) }

        setWebChromeClient(RendererWebChromeClient())
    }

    fun loadDocument(data: String, renderOptions: RenderOptions) {
        enqueueJs("i2gGutenberg.renderDocument(\"${data.escape()}\", \"${serializer.serialize(renderOptions).escape()}\");")
    }

    fun loadStatement(data: String, renderOptions: RenderOptions) {
        enqueueJs("i2gGutenberg.renderStatement(\"${data.escape()}\", \"${serializer.serialize(renderOptions).escape()}\");")
    }

    fun setScaleMode(scaleMode: ScaleMode) {
        // The mode's jsValue, for example "full_width" for FULL_WIDTH, is serialized and escaped
        // as the only string argument.
        enqueueJs("i2gGutenberg.setScaleMode(\"${serializer.serialize(scaleMode.jsValue).escape()}\");")
    }

    fun toggleScroll(scrollable: Boolean) {
        setCanScroll(scrollable)
    }

    private fun toggleZoom(enabled: Boolean) = webView.settings.run {
        builtInZoomControls = enabled
        if (!enabled) resetZoom()
        setSupportZoom(enabled)
        // While zoomed, scrolling is forced on; otherwise the value last stored by setCanScroll
        // applies.
        webView.canScroll = if (enabled) true else canScroll
    }

    private fun resetZoom() {
        // zoomOut returns true while a further step out was possible, so this loop stops at the
        // minimum zoom.
        while (webView.zoomOut()) {
        }
    }

    fun attach(parent: ViewGroup) {
        val currentParent = webView.parent as? ViewGroup?

        if (parent != currentParent) {
            // A view can have only one parent, so it first leaves the old one, with the same
            // cleanup as detach.
            currentParent?.let { detach(it) }
            parent.addView(webView)
        }
    }

    fun detach(parent: ViewGroup) {
        if (parent == webView.parent) {
            // Empties the html_preview element's children before the view leaves this parent; zoom
            // is then reset.
            webView.execJs(
                """
                var myNode = document.getElementById("html_preview");
                while (myNode.firstChild) {
                    myNode.removeChild(myNode.firstChild);
                }
            """
            )
            resetZoom()

            parent.removeView(webView)
        }
    }
}
