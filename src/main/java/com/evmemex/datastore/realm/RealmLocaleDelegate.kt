/*
 * Stores a Locale as a language tag string and parses it back through Locales, throwing a
 * RuntimeException when the tag yields no Locale.
 */
package com.evmemex.datastore.realm

import com.evmemex.Locales
import com.evmemex.toLanguageTagCompat
import java.util.Locale

class RealmLocaleDelegate(realPropertyName: String? = null): RealmDelegate<String, Locale>(realPropertyName) {
    override fun convertGetValue(value: String) =
            Locales.forLanguageTag(value) ?: throw RuntimeException("Object is null: " + Locale::class.java.canonicalName)

    override fun convertSetValue(value: Locale) = value.toLanguageTagCompat()
}
