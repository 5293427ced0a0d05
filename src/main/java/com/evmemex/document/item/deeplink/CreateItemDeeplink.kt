/*
 * Turns a deep-link URI into a navigation action that opens the product editor with a fresh item,
 * emitting nothing when the URI does not match.
 */
package com.evmemex.document.item.deeplink

import android.net.Uri
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.page.EditProduct
import io.reactivex.Maybe

class CreateItemDeeplink : NavigateDeepLinkHandler {
    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> =
        Maybe.fromCallable {
            // When this test fails, the callable returns null and the Maybe completes empty
            // instead of emitting.
            if (uri.isI2GNavigate && uri.firstPathSegment == "item_create")
                GoToDeepLinkAction(
                    EditProduct.Controller.create(null),
                    uri.changeHandler,
                    EditProduct::class.java.simpleName
                )
            else null
        }
}
