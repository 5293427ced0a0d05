/*
 * Converts the HOME feature set into the list of home actions by delegating to toHomeActionList.
 */
package com.evmemex.page

import com.evmemex.datastore.model.FeatureSet
import io.reactivex.functions.Function

private object HomeActionListFunction : Function<FeatureSet.HOME, List<Home.Action>> {
  override fun apply(it: FeatureSet.HOME) = it.toHomeActionList()
}
