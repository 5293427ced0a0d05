/*
 * Wraps each main-drawer feature setting in a Main.DynamicMenuVisibility value, so RxJava can use
 * it as a map function.
 */
package com.evmemex.page

import com.evmemex.datastore.model.FeatureSet
import io.reactivex.functions.Function

internal object DynamicMenuVisibilityMapper : Function<FeatureSet.MAIN_DRAWER_ITEMS, Main.DynamicMenuVisibility> {

    override fun apply(drawerItems: FeatureSet.MAIN_DRAWER_ITEMS): Main.DynamicMenuVisibility {
        return Main.DynamicMenuVisibility(drawerItems)
    }
}
