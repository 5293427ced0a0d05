/*
 * Maps any banner text to the GOTO click and ignores the text itself.
 */
package com.evmemex.document

internal object GotoBannerClick : Function1<String, DocumentList.BannerClicks> {

    override fun invoke(bannerText: String): DocumentList.BannerClicks {
        return DocumentList.BannerClicks.GOTO
    }
}
