/*
 * For a drawer item, looks up the add-company feature and turns it into a stream of write-allowed
 * flag and optional deep link pairs.
 */
package com.evmemex.page

import com.evmemex.datastore.model.Feature
import com.evmemex.deeplink.DeepLink
import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.Pair

internal class CreateAccountMapper(private val presenter: Main.Presenter): Function<Int, Observable<Pair<Boolean, DeepLink?>>> {
    /**
     * take(1) uses only the first query result, even if the DAO keeps emitting on later data
     * changes.
     */
    override fun apply(itemId: Int) = presenter.featureDao
            .getByFeatureName(Feature.Name.ADD_COMPANY)
            .async()
            .take(1)
            .map(CompanyFeatureMapper(presenter))
            .switchMap(DeepLinkSwitchMapper)


}
