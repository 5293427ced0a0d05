/*
 * Emits the stored call-to-action for either the onboarding or the launch page, and marks whether
 * its destination deep link is an opt-out trial link. The DAO is obtained through the DI provider
 * delegate, and the query runs through its async stream.
 */
package com.evmemex.onboarding

import android.net.Uri
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.PageCta
import com.evmemex.datastore.model.PageCtaDao
import com.evmemex.deeplink.OptOutTrialDeepLinkHandler
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import io.reactivex.Observable
import timber.log.Timber

class PageCtaPresenter
{
    private val pageCtaDao: PageCtaDao by getDI().providerDelegate()

    private val featureDao: FeatureDao by getDI().providerDelegate()

    companion object

    /**
     * Emits the call-to-action info for the onboarding or the launch page.
     */
    fun getInfoForPage(onboarding: Boolean): Observable<Optional<PageCtaInfo>>
    {
        // These strings are the page keys passed to the DAO.
        val page = if (onboarding) "onboarding" else "launch"

        return pageCtaDao.getForPage(page).async().map()
        {
            // A missing result is emitted as an absent Optional, so subscribers get a value saying
            // there is no CTA instead of a null.
            it.result?.let(::toInfo).toOptional()
        }
        .doOnNext { Timber.d("pageCta: $it") }
    }

    private fun toInfo(pageCta: PageCta): PageCtaInfo
    {
        // The flag is derived from the parsed destination deep link alone.
        val uri = Uri.parse(pageCta.destinationDeepLink)
        return PageCtaInfo(pageCta, OptOutTrialDeepLinkHandler.isOptOutTrialDeepLink(uri))
    }
}
