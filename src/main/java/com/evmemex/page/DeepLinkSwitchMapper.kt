/*
 * Flattens the flag and optional deep-link stream produced by CompanyFeatureMapper into a single
 * stream of flag and link pairs.
 */
package com.evmemex.page

import com.evmemex.deeplink.DeepLink
import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.Pair

internal object DeepLinkSwitchMapper: Function<Pair<Boolean, Observable<DeepLink>?>, Observable<Pair<Boolean, DeepLink?>>> {
    override fun apply(pair: Pair<Boolean, Observable<DeepLink>?>): Observable<Pair<Boolean, DeepLink?>> {
        // With no deep-link stream, emits the flag once with a null link; otherwise every emitted
        // link is paired with the flag.
        return pair.let { (isAddCompanyAllowed, featureDeepLink) -> featureDeepLink
                ?.map(AddCompanyAllowedMapper(isAddCompanyAllowed))
                ?: Observable.just(isAddCompanyAllowed to null)
        }
    }
}
