/*
 * Pairs the AppVersion Optional fixed at construction with each incoming PageCta Optional, with
 * the app version first.
 */
package com.evmemex.page

import com.evmemex.datastore.model.AppVersion
import com.evmemex.datastore.model.PageCta
import com.evmemex.rx.Optional
import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.to

internal class MainPresenterBindPairWithAppVersion  constructor(private val appVersion: Optional<AppVersion>) : Function<Optional<PageCta>, Pair<Optional<AppVersion>, Optional<PageCta>>>
 {
  // The same appVersion is reused for every call, and either side may be empty.
  override fun apply(pageCta: Optional<PageCta>): Pair<Optional<AppVersion>, Optional<PageCta>> = appVersion to pageCta
}
