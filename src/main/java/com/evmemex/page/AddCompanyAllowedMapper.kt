/*
 * Pairs each deep link with a fixed add-company flag, so the same flag travels with every link
 * emitted.
 */
package com.evmemex.page

import com.evmemex.deeplink.DeepLink
import io.reactivex.functions.Function
import kotlin.Pair

internal class AddCompanyAllowedMapper(private val isAddCompanyAllowed: Boolean): Function<DeepLink, Pair<Boolean, DeepLink?>> {
    override fun apply(deepLink: DeepLink) = isAddCompanyAllowed to deepLink
}
