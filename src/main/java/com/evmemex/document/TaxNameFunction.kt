/*
 * Maps a TaxInfo to its name through one shared, stateless function object.
 */
package com.evmemex.document

import com.evmemex.datastore.model.TaxInfo

internal object TaxNameFunction : (TaxInfo) -> String {

    override fun invoke(info: TaxInfo): String =
        info.name
}
