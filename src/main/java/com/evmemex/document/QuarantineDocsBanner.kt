/*
 * Turns a boolean flag into showing or hiding the banner with id 2, returned as a Unit stream.
 */
package com.evmemex.document

import com.evmemex.StringInfo
import com.evmemex.uipattern.BannerViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class QuarantineDocsBanner internal constructor(private val viewModel: BannerViewModel,
                                                         private val controller: DocumentList.Controller) : Function1<Boolean, ObservableSource<out Unit>> {

    override fun invoke(it: Boolean): ObservableSource<out Unit> =
        if (it) {
            // The banner text depends on the controller's document type.
            viewModel.showBanner(StringInfo(DocumentList.toZombieBanner(controller.documentType)), id = 2)
                .map(IgnoreBannerAction)
        } else {
            // Uses the same id as when shown; the result of hideBanner is discarded and an empty
            // stream is returned.
            viewModel.hideBanner(2).let { Observable.empty() }
        }
}
