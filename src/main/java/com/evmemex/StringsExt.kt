@file:JvmName("StringsExtKt")

package com.evmemex

import android.telephony.PhoneNumberUtils
import android.util.Base64
import android.text.Spanned
import android.util.Patterns
import android.webkit.MimeTypeMap
import androidx.core.text.HtmlCompat
import java.security.MessageDigest
import java.util.Locale

private val EMAIL_REGEX = Regex("^[A-Za-z0-9._%+'-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

private val EMAIL_SEPARATORS = Regex("[,;\\s]+")

private fun CharSequence?.emails(): List<String> =
    this?.split(EMAIL_SEPARATORS)?.filter { it.isNotEmpty() }.orEmpty()

fun CharSequence?.isValidEmail(): Boolean = this != null && EMAIL_REGEX.matches(trim())

/**
 * True when there is at least one address and every address is valid.
 */
fun CharSequence?.isValidMultipleEmails(): Boolean = emails().let { it.isNotEmpty() && it.all { email -> email.isValidEmail() } }

/**
 * The looser check of older versions, the platform's address pattern.
 */
fun CharSequence?.isLegacyValidEmail(): Boolean = this != null && Patterns.EMAIL_ADDRESS.matcher(trim()).matches()

fun CharSequence?.isLegacyValidMultipleEmails(): Boolean =
    emails().let { it.isNotEmpty() && it.all { email -> email.isLegacyValidEmail() } }

/**
 * The valid addresses of a comma, semicolon or space separated list.
 */
fun CharSequence?.getValidEmails(): List<String> = emails().filter { it.isValidEmail() }

/**
 * Ten digits, optionally after the country code 1.
 */
fun CharSequence?.isValidUSPhoneNumber(): Boolean =
    this?.filter { it.isDigit() }?.let { it.length == 10 || it.length == 11 && it.startsWith("1") } == true

fun CharSequence?.formatPhoneNumber(): String =
    this?.toString()?.let { PhoneNumberUtils.formatNumber(it, Locale.getDefault().country) ?: it }.orEmpty()

fun String?.fromHtml(): Spanned = HtmlCompat.fromHtml(this.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

fun CharSequence?.fromHtml(): Spanned = this?.toString().fromHtml()

/**
 * Escapes the text for a JavaScript string literal in double quotes.
 */
fun String.escape(): String = buildString {
    this@escape.forEach {
        when (it) {
            '\\' -> append("\\\\")
            '"' -> append("\\\"")
            '\'' -> append("\\'")
            '\n' -> append("\\n")
            '\r' -> append("\\r")
            '\t' -> append("\\t")
            '\u2028' -> append("\\u2028")
            '\u2029' -> append("\\u2029")
            else -> append(it)
        }
    }
}

fun String.unescape(): String = buildString {
    var i = 0
    val text = this@unescape
    while (i < text.length) {
        val c = text[i]
        if (c == '\\' && i + 1 < text.length) {
            when (val next = text[i + 1]) {
                'n' -> append('\n')
                'r' -> append('\r')
                't' -> append('\t')
                'u' -> if (i + 5 < text.length) {
                    append(text.substring(i + 2, i + 6).toInt(16).toChar())
                    i += 4
                } else append(next)
                else -> append(next)
            }
            i += 2
        } else {
            append(c)
            i++
        }
    }
}

/**
 * Keeps letters, digits, dot, dash and underscore; anything else becomes an underscore.
 */
fun String.sanitiseForFileName(): String = replace(Regex("[^\\p{L}\\p{N}._-]"), "_")

val String?.firstWord: String?
    get() = this?.trim()?.substringBefore(' ')

val CharSequence?.firstCharacterUppercase: String?
    get() = this?.trim()?.firstOrNull()?.uppercase()

fun joinNonEmptyString(parts: List<CharSequence?>, separator: String): String =
    parts.filter { !it.isNullOrEmpty() }.joinToString(separator)

/**
 * True when any word of this text starts with token; a null or empty token matches everything.
 */
fun String.containsTokenStartingWith(token: String?, ignoreCase: Boolean): Boolean =
    token.isNullOrEmpty() || split(Regex("\\s+")).any { it.startsWith(token, ignoreCase) }

fun String.toOneLine(separator: String): String = lines().filter { it.isNotBlank() }.joinToString(separator) { it.trim() }

fun String?.toIntOrNull(): Int? = this?.let { it.toIntOrNull(10) }

/**
 * The file extension for a mime type in upper case, e.g. PDF; null when it is not known.
 */
fun String?.fileTypeFromMimeType(): String? =
    this?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }?.uppercase(Locale.ROOT)

/**
 * The UTF-8 bytes in Base64; by default URL-safe and on one line, so the result fits a route or query.
 */
fun String.encodeBase64ToString(flags: Int = Base64.NO_WRAP or Base64.URL_SAFE): String =
    Base64.encodeToString(toByteArray(Charsets.UTF_8), flags)

/**
 * SHA-256 of the UTF-8 bytes, in Base64 on one line.
 */
fun String.sha256base64(): String =
    Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

/**
 * Reads standard and URL-safe Base64, with or without padding, as UTF-8 text.
 */
fun String.decodeBase64(): String =
    String(Base64.decode(replace('-', '+').replace('_', '/'), Base64.DEFAULT), Charsets.UTF_8)

/**
 * Lower-case hex MD5 of the UTF-8 bytes.
 */
fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
