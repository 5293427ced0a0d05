/*
 * Maps any optional next-page URL to the same still-downloading warning message.
 */
package com.evmemex.trackedtime

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Optional

import io.reactivex.functions.Function

object StillDownloadingMessageMapper : Function<Optional<String>, StringInfo> {
    override fun apply(nextPageUrl: Optional<String>): StringInfo {
        // The URL value is ignored, so present and absent URLs give identical output.
        return StringInfo(R.string.list_documents_still_downloading_warning)
    }

}
