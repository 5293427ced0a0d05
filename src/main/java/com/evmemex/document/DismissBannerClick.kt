/*
 * Maps any banner text to the DISMISS click and ignores the text itself.
 */
package com.evmemex.document

internal object DismissBannerClick : Function1<String, DocumentList.BannerClicks> {

    override fun invoke(bannerText: String): DocumentList.BannerClicks {
        return DocumentList.BannerClicks.DISMISS
    }
}
