/*
 * Puts the downloadable year, unchanged as a string, into event data under year_downloaded.
 */
package com.evmemex.tracking

internal class TrackingActionTax1099KDownloadedMapping(
    private val yearDownloadable: String
) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(data: MutableMap<String, Any>) {
        data["year_downloaded"] = yearDownloadable
    }
}
