/*
 * Merges company merchant-financing settings into the dynamic menu visibility, so the square
 * capital menu item shows the current offer.
 */
package com.evmemex.page

import com.evmemex.datastore.model.CompanySettings
import io.reactivex.functions.Function
import kotlin.Pair

internal object SquareCapitalVisibilityMapper: Function<Pair<Main.DynamicMenuVisibility, CompanySettings.Payments.MerchantFinancing>, Main.DynamicMenuVisibility> {
    /**
     * When a square capital entry exists, its url, title and prequalified flag replace those of
     * the square capital item. Otherwise the visibility is returned unchanged. copy keeps all
     * other fields as they were.
     */
    override fun apply(pair: Pair<Main.DynamicMenuVisibility, CompanySettings.Payments.MerchantFinancing>) = pair.let {(visibility, dynamicMenuMerchantFinancing) ->
        dynamicMenuMerchantFinancing.squareCapital?.let { merchantFinancing ->
            visibility.copy(squareCapital = visibility.squareCapital.copy(
                    url = merchantFinancing.url,
                    title = merchantFinancing.title,
                    prequalified = merchantFinancing.prequalified
            ))
        } ?: visibility
    }
}
