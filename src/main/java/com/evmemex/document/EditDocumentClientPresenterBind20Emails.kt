/*
 * Turns an email input's text into a tidy list. For example, "a@x; ,b@y" splits into "a@x", " "
 * and "b@y", the blank part is dropped, and the result is "a@x, b@y".
 */
package com.evmemex.document

internal object EditDocumentClientPresenterBind20Emails : (com.evmemex.widget.EmailInput) -> String {
    override fun invoke(it: com.evmemex.widget.EmailInput): String {
        return it.value.split(",", ";").filter { it.isNotBlank() }.joinToString { it.trim() }
    }
}
