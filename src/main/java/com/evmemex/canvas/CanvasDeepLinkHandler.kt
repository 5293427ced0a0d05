package com.evmemex.canvas

import android.net.Uri
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.deeplink.DeepLink
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.DeepLinkHandler
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.page.CanvasInterstitial
import io.reactivex.Maybe

object CanvasDeepLinkHandler : DeepLinkHandler {
    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        // A null result from the callable yields an empty Maybe, so a wrong scheme or host, or a
        // link with no path, produces no action.
        return Maybe.fromCallable {
            if (!isValidCanvasDeepLink(uri)) {
                return@fromCallable null
            }

            val canvasId: String? = uri.pathSegments.firstOrNull()
            canvasId?.let {
                val controller = CanvasInterstitial.Controller.create(it)
                GoToDeepLinkAction(controller, I2GVerticalChangeHandler())
            }
        }
    }

    fun isValidCanvasDeepLink(uri: Uri): Boolean {
        return uri.scheme == "i2g" && uri.host == "canvas"
    }

    fun deepLinkForCanvas(canvasName: String): DeepLink {
        return DeepLink("i2g://canvas/$canvasName")
    }
}
