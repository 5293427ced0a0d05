/*
 * Returns the still-downloading warning string resource, the same one whatever text is passed.
 */
package com.evmemex.document

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R

object StillDownloadingWarning : (String) -> StringInfo {
    override fun invoke(text: String) = StringInfo(
            R.string.list_documents_still_downloading_warning
    )
}
