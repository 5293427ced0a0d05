@file:JvmName("LocaleExtKt")

package com.evmemex

import java.util.Locale

@Suppress("FunctionName", "DEPRECATION")
fun Locale.toLanguageTagCompat(): String {
    // Map legacy ISO 639 language codes to their current ones
    val language = when (language) {
        "in" -> "id" // Indonesian
        "iw" -> "he" // Hebrew
        "ji" -> "yi" // Yiddish
        else -> language
    }

    // Only language and country are emitted, e.g. in_ID gives "id-ID"; script and variant are
    // dropped.
    return buildString {
        append(language)

        if (country.isNotEmpty()) {
            append("-")
            append(country)
        }
    }
}
