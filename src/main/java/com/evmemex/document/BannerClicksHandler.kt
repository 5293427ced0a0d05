package com.evmemex.document

import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.onCompleteEmit
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * GOTO passes straight through. DISMISS is emitted only after the banner preference has been
 * stored as false.
 */
private class BannerClicksHandler(private val preferenceDao: PreferenceDao) :
    (DocumentList.BannerClicks) -> ObservableSource<out DocumentList.BannerClicks> {

    override fun invoke(it: DocumentList.BannerClicks) =
        when (it) {
            DocumentList.BannerClicks.GOTO -> Observable.just(it)
            DocumentList.BannerClicks.DISMISS ->
                preferenceDao.put(I2GPreference.EstimateDepositCPOBanner, false).async()
                    .onCompleteEmit(it)
        }
}
