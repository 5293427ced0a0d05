/*
 * A query goes to the API when it is empty or has at least three characters, so "ab" is rejected.
 */
package com.evmemex.page

internal object AddressFieldControllerAddressForApi : (String) -> Boolean {
    override fun invoke(query: String): Boolean =
        query.isEmpty() || query.length >= 3
}
