/*
 * Turns a banner click into a stream carrying that same click: GOTO is emitted at once, while
 * DISMISS first writes false to the EstimateDepositCPOBanner preference through async() and
 * onCompleteEmit.
 */
package com.evmemex.document

import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.onCompleteEmit
import io.reactivex.Observable
import io.reactivex.ObservableSource

private class BannerClicksHandler(private val preferenceDao: PreferenceDao) :
    (DocumentList.BannerClicks) -> ObservableSource<out DocumentList.BannerClicks> {

    override fun invoke(bannerClick: DocumentList.BannerClicks) =
        when (bannerClick) {
            DocumentList.BannerClicks.GOTO -> Observable.just(bannerClick)
            // The when is an expression with no else, so a new BannerClicks value will not compile
            // until it gets a branch here.
            DocumentList.BannerClicks.DISMISS ->
                preferenceDao.put(I2GPreference.EstimateDepositCPOBanner, false).async()
                    .onCompleteEmit(bannerClick)
        }
}
