/*
 * On each signal, builds the deep link for the client-activity feature's highlight canvas and runs
 * its action at once; the emitted Unit value carries no data.
 */
package com.evmemex.client

import com.evmemex.canvas.CanvasDeepLinkHandler
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.highlightCanvasName
import com.evmemex.deeplink.DeepLink
import io.reactivex.functions.Consumer
import kotlin.Unit

object HighlightCanvasDeepLinkConsumer : Consumer<Unit> {
    override fun accept(unit: Unit) {
        CanvasDeepLinkHandler.deepLinkForCanvas(Feature.Name.CLIENT_ACTIVITY.highlightCanvasName).executeAction()
    }
}
