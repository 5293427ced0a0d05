/*
 * Turns item_view navigate links into actions that open a product in the product editor, and
 * builds such links from a server id. An id is produced only for navigate URIs whose first path
 * segment is item_view. For any other URI the callable returns null, so the Maybe completes empty
 * and flatMap never runs. The id is resolved by the shared helper, which is given the product DAO,
 * an API fetch, the change handler and the not-found message.
 */
package com.evmemex.page

import android.net.Uri
import com.evmemex.datastore.model.ProductDao
import com.evmemex.deeplink.DeepLink
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.deeplink.NavigateDeepLinkHelper
import com.evmemex.deeplink.NavigateDeepLinkHelperImpl
import com.evmemex.di.LazyInjector
import com.evmemex.jobs.R
import com.evmemex.network.ApiManager
import io.reactivex.Maybe

class ProductDeepLinkHandler : NavigateDeepLinkHandler, NavigateDeepLinkHelper by NavigateDeepLinkHelperImpl() {

    private val productDao: ProductDao by LazyInjector.instance()
    internal val apiManager: ApiManager by LazyInjector.instance()

    companion object {
        // The id is inserted as is into the id query parameter, the same parameter that
        // actionForUri reads back.
        fun deeplinkForView(serverId: String) = DeepLink("i2g://navigate/item_view?id=$serverId")
    }

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        return Maybe.fromCallable<String> {
            if (uri.isI2GNavigate && uri.firstPathSegment == "item_view") {
                uri.safeGetQueryParameter("id")
            } else {
                null
            }
        }.flatMap { serverId ->
            getDeepLinkActionFromServerId(
                    serverId,
                    productDao,
                    { apiManager.getProduct(it) },
                    { EditProduct.Controller.create(it) },
                    uri.changeHandler,
                    R.string.deeplink_product_not_found)
        }
    }
}
