/*
 * Strips leading and trailing whitespace from each string it is applied to.
 */
package com.evmemex.document

internal object EditDocumentClientPresenterBind20EmailsTrim : (String) -> String {
    override fun invoke(it: String): String {
        return it.trim()
    }
}
