/*
 * Stores a Uri as its string form and parses it back with Uri.parse on read. Null maps to null
 * both ways.
 */
package com.evmemex.datastore.realm

import android.net.Uri

class RealmUriDelegate(
    realPropertyName: String? = null
) : RealmDelegate<String?, Uri?>(realPropertyName) {

    override fun convertGetValue(value: String?): Uri? =
        value?.let(Uri::parse)

    override fun convertSetValue(value: Uri?): String? =
        value?.toString()
}
