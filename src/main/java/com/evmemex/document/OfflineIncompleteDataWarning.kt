/*
 * Returns the generic offline incomplete-data warning string resource, the same one whatever
 * sorting is passed.
 */
package com.evmemex.document

import com.evmemex.StringInfo
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.invoice2goplus.R

object OfflineIncompleteDataWarning : (DocumentSorting) -> StringInfo {
    override fun invoke(sorting: DocumentSorting) = StringInfo(
            R.string.list_generic_offline_incomplete_data_warning
    )
}
