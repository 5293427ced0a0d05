/*
 * Returns the first number of the quad's pair; a null pair throws, and CallNumberFilter rejects
 * that case.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.rx.Quad

internal object CallNumberMapper : (Quad<Int?, Document, String?, Pair<String, String>?>) -> String {

    override fun invoke(quad: Quad<Int?, Document, String?, Pair<String, String>?>): String {
        return quad.component4()!!.first
    }

}
