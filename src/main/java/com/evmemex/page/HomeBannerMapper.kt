/*
 * Shows or hides the home banner on the view model, depending on whether a banner is present, and
 * returns the deep-link stream that showing it yields.
 */
package com.evmemex.page

import com.evmemex.datastore.model.Banner
import com.evmemex.deeplink.DeepLink
import com.evmemex.rx.Optional
import com.evmemex.rx.Some
import com.evmemex.tracking.ScreenName
import com.evmemex.uipattern.showBanner
import io.reactivex.Observable
import io.reactivex.functions.Function

private class HomeBannerMapper(private val viewModel: Home.ViewModel) : Function<Optional<Banner>, Observable<Optional<DeepLink?>>> {

  override fun apply(banner: Optional<Banner>): Observable<Optional<DeepLink?>> {
    return if (banner is Some) {
      viewModel.showBanner(banner.value, ScreenName.HOME)
    } else {
      viewModel.hideBanner()
      // With no banner, the empty observable completes at once, so nothing downstream receives a
      // deep link.
      Observable.empty()
    }
  }

}
